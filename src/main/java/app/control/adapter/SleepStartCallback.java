/*
 * Handles the result of a start-sleep request for one row of the sleeping list. On success, if the
 * adapter still has a reset pending and the row's loading layout is visible, the row is reset, a
 * toast is shown, the model is marked Running and the button switches to its stop look. A study
 * status of 0 then opens the smart study idle screen. On failure with a message, the start look is
 * restored and the cleaned error code picks a dialog or the shared error handler. Every response
 * and every failure with a message starts the adapter's reset timer.
 */
package app.control.adapter;

import android.view.Gravity;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.PleasantSleepOperationStatusType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.SleepStartResModel;
import com.zennolor.healthyhousingsystem.ui.activity.smartstudy.SmartStudyIdleActivity;
import com.zennolor.healthyhousingsystem.ui.adapter.smart.SleepingAdapter;

import app.cache.CustomToast;
import app.data.api.ResponseCallback;
import app.util.CommonUtil;

/**
 * ResponseCallback used to handle the result of starting a sleep session.
 * Updates the item view and opens the smart study screen when the study status is 0.
 */
public class SleepStartCallback implements ResponseCallback<SleepStartResModel> {

    /**
     * Adapter whose resetPending flag, context and reset timer this callback uses.
     */
    public final SleepingAdapter adapter;
    /**
     * Row whose loading layout, button and container are updated.
     */
    public final SleepingAdapter.SleepViewHolder viewHolder;
    /**
     * Setting whose action status is changed on success and whose study fields are read.
     */
    public final PleasantSleepSettingInfoModel model;

    public SleepStartCallback(SleepingAdapter adapter,
                                       SleepingAdapter.SleepViewHolder viewHolder,
                                       PleasantSleepSettingInfoModel model) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public void onResponse(retrofit2.Response<SleepStartResModel> response) {
        // The row is updated only while a reset is still pending and its loading layout is
        // visible; otherwise the success only affects the study launch and the timer.
        if (adapter.resetPending) {
            if (viewHolder.loadingLayout.getVisibility() == View.VISIBLE) {
                adapter.resetItemView(viewHolder);

                CustomToast.showMessage(adapter.context,
                        adapter.context.getString(R.string.M_000055), true, Gravity.TOP);

                // Status is set to Running so the model matches the stop text and background set
                // next.
                model.pleasantSleepActionStatus = PleasantSleepOperationStatusType.PleasantSleepOperationStatusTypeRunning;
                viewHolder.actionButton.setText(adapter.context.getString(R.string.P3));
                viewHolder.containerLayout.setBackgroundResource(R.drawable.stop_btn);
            }
        }

        // The null test comes first because studyStatus is a boxed value; comparing null to 0
        // would throw on unboxing.
        if (model.studyStatus != null && model.studyStatus == 0) {
            PleasantSleepSettingInfoModel item = model;
            SmartStudyIdleActivity.launch(adapter.context,
                    item.pleasantSleepId,
                    item.sleepSensorDeviceName,
                    item.airConditioningName,
                    item.pleasantSleepName);
        }

        // 조건과 무관하게 타이머 시작
        SleepingAdapter.startResetTimer(adapter);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failure without a message skips everything here, including the reset timer and row
        // reset.
        if (throwable.getMessage() != null) {
            if (adapter.resetPending) {
                if (viewHolder.loadingLayout.getVisibility() == View.VISIBLE) {
                    CustomToast.cancelCurrent();
                    viewHolder.containerLayout.setBackgroundResource(R.drawable.start_btn);
                    viewHolder.actionButton.setText(adapter.context.getString(R.string.P4));

                    // Strips brackets and spaces, so "[4108]" becomes "4108" and "[ 41 08 ]" also
                    // becomes "4108".
                    String errorCode = throwable.getMessage().replaceAll("[\\[ \\]]", "");
                    
                    switch (errorCode) {
                        // Code 4108 shows a dialog with MK_000012; any other code goes to
                        // handleErrorCodeWithDefault with an empty default text.
                        case "4108":
                            String errorMessage = adapter.context.getString(R.string.MK_000012);
                            SleepingAdapter.showMessageDialog(adapter.context, errorMessage);
                            break;
                        default:
                            CommonUtil.handleErrorCodeWithDefault(errorCode, adapter.context, "", true, false);
                            break;
                    }
                }
            }

            // The timer starts and the row is reset whatever resetPending was, unlike the success
            // path, which resets the row only while pending and visible.
            SleepingAdapter.startResetTimer(adapter);
            adapter.resetItemView(viewHolder);
        }
    }
}
