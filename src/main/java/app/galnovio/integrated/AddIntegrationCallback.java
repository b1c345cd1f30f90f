/*
 * Observes the result of saving a new integration. Each emitted value is cast to
 * AddIntegrationResModel, and its response code is passed to the edit activity's
 * handleDeleteResult, so creating and deleting share one result handler there.
 */
package app.galnovio.integrated;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.AddIntegrationResModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;

import androidx.lifecycle.Observer;

/**
 * Add integration callback.
 */
public final class AddIntegrationCallback implements Observer {
    public final IntegratedEditActivity activity;

    @Override
    public void onChanged(Object o) {
        BaseResModel resModel = (AddIntegrationResModel) o;
        String msg = "新建保存返回：" + resModel.getResCode();
        activity.handleDeleteResult(resModel.getResCode());
    }

    public AddIntegrationCallback(IntegratedEditActivity activity) {
        this.activity = activity;
    }
}
