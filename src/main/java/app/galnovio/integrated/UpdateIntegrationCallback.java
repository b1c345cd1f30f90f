/*
 * Observes the responses to saving an edited integration. Each value is cast to
 * UpdIntegrationResModel, and its result code goes to the activity's handleDeleteResult, the same
 * method DeleteIntegrationCallback calls.
 */
package app.galnovio.integrated;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.UpdIntegrationResModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;

import java.util.Objects;

public final class UpdateIntegrationCallback implements Observer {
    public final IntegratedEditActivity activity;

    @Override
    public void onChanged(Object obj) {
        IntegratedEditActivity activity = this.activity;
        // The cast throws ClassCastException if the observed data emits any other type.
        UpdIntegrationResModel updIntegrationResModel = (UpdIntegrationResModel) obj;
        // A null activity fails here before the response is read.
        Objects.requireNonNull(activity);
        String message = "修改保存返回：" + updIntegrationResModel.getResCode();
        activity.handleDeleteResult(updIntegrationResModel.getResCode());
    }

    public UpdateIntegrationCallback(IntegratedEditActivity activity) {
        this.activity = activity;
    }
}
