/*
 * Observes the responses to a delete request and hands each one to IntegratedEditActivity. Every
 * emitted value is cast to DelIntegrationResModel, and its result code is passed to the activity's
 * handleDeleteResult.
 */
package app.galnovio.integrated;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.DelIntegrationResModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;

import java.util.Objects;

public final class DeleteIntegrationCallback implements Observer {
    public final IntegratedEditActivity activity;

    @Override
    public void onChanged(Object obj) {
        IntegratedEditActivity activity = this.activity;
        // The cast throws ClassCastException if the observed data emits any other type.
        DelIntegrationResModel delIntegrationResModel = (DelIntegrationResModel) obj;
        // A callback built with a null activity fails here with NullPointerException before the
        // response is used.
        Objects.requireNonNull(activity);
        String message = "删除返回：" + delIntegrationResModel.getResCode();
        activity.handleDeleteResult(delIntegrationResModel.getResCode());
    }

    public DeleteIntegrationCallback(IntegratedEditActivity activity) {
        this.activity = activity;
    }
}
