package app.galnovio.integrated;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.AddIntegrationResModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;

import c.o.s_2;

/**
 * Add integration callback.
 */
public final class AddIntegrationCallback implements s_2 {
    public final IntegratedEditActivity activity;

    /**
     * Any result that is not an AddIntegrationResModel throws ClassCastException. The result code
     * goes to handleDeleteResult.
     */
    @Override
    public final void a(Object o) {
        BaseResModel resModel = (AddIntegrationResModel) o;
        String msg = "新建保存返回：" + resModel.getResCode();
        activity.handleDeleteResult(resModel.getResCode());
    }

    public AddIntegrationCallback(IntegratedEditActivity activity) {
        this.activity = activity;
    }
}
