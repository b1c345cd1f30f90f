/*
 * Handles the result of a stop-sleep request for one row of the sleeping list. On success, if a
 * reset is pending and the row's loading layout is visible, the row is reset, the model is marked
 * Stop, the button switches to its start look and a toast is shown. On failure with a message, the
 * stop look is restored and the cleaned error code picks a dialog or the shared error handler.
 * Every response and every failure with a message starts the adapter's reset timer.
 */
package app.control.adapter;

import android.view.Gravity;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.PleasantSleepOperationStatusType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.SleepStopResModel;
import com.zennolor.healthyhousingsystem.ui.adapter.smart.SleepingAdapter;

import app.cache.CustomToast;
import app.data.api.ResponseCallback;
import app.util.CommonUtil;

/**
 * ResponseCallback for stopping sleep session.
 * Chooses error handling strategy based on error code.
 */
public class SleepStopCallback implements ResponseCallback<SleepStopResModel> {

    public final SleepingAdapter adapter;
    public final SleepingAdapter.SleepViewHolder viewHolder;
    public final PleasantSleepSettingInfoModel model;

    public SleepStopCallback(SleepingAdapter adapter,
                                      SleepingAdapter.SleepViewHolder viewHolder,
                                      PleasantSleepSettingInfoModel model) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public void onResponse(retrofit2.Response<SleepStopResModel> response) {

        // Both checks must hold for the row to change; a response arriving after the reset is no
        // longer pending leaves the row as it is.
        if (adapter.resetPending) {
            if (viewHolder.loadingLayout.getVisibility() == View.VISIBLE) {

                adapter.resetItemView(viewHolder);

                // Status is set to Stop so the model matches the start text and background set
                // next.
                model.pleasantSleepActionStatus = PleasantSleepOperationStatusType.PleasantSleepOperationStatusTypeStop;
                viewHolder.actionButton.setText(adapter.context.getString(R.string.P4));
                viewHolder.containerLayout.setBackgroundResource(R.drawable.start_btn);

                CustomToast.showMessage(adapter.context,
                        adapter.context.getString(R.string.M_000055), true, Gravity.TOP);
            }
        }

        // Runs on every response, whether or not the row was updated.
        SleepingAdapter.startResetTimer(adapter);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failure without a message does nothing, not even starting the timer.
        if (throwable.getMessage() != null) {
            if (adapter.resetPending) {
                if (viewHolder.loadingLayout.getVisibility() == View.VISIBLE) {

                    CustomToast.cancelCurrent();

                    // Failure puts back the stop look, since the session is still treated as
                    // running.
                    viewHolder.actionButton.setText(adapter.context.getString(R.string.P3));
                    viewHolder.containerLayout.setBackgroundResource(R.drawable.stop_btn);
                    // Brackets and spaces are removed, so "[4108]" becomes "4108".
                    String errorCode = throwable.getMessage().replaceAll("[\\[ \\]]", "");

                    switch (errorCode) {
                        // Code 4108 shows a dialog with MK_000014, a different message from the
                        // start path.
                        case "4108":
                            String errorMessage = adapter.context.getString(R.string.MK_000014);
                            SleepingAdapter.showMessageDialog(adapter.context,errorMessage);
                            break;
                        default:
                            CommonUtil.handleErrorCodeWithDefault(errorCode, adapter.context, "", true, false);
                            break;
                    }

                }
            }
            // The timer starts and the row is reset here even when no reset was pending.
            SleepingAdapter.startResetTimer(adapter);
            adapter.resetItemView(viewHolder);
        }
    }
}
