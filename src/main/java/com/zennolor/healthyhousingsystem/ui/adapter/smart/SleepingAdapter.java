/*
 * Binds a list of pleasant-sleep settings to RecyclerView rows and decides, for each row, how its
 * card looks and whether its action button responds. onBindViewHolder reads the row's model. It
 * dims or highlights the text depending on whether light or air-conditioning automation is set and
 * whether a linked device reports an invalid status, then picks the button label, the study-status
 * area and the alignment of the end time. Clicks are handled by SleepToggleClickListener and
 * SleepStudyClickListener, which receive this adapter. The timer methods schedule ResetFlagTask
 * and hide a row's loading spinner.
 */
package com.zennolor.healthyhousingsystem.ui.adapter.smart;

import android.content.Context;
import com.zennolor.healthyhousingsystem.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceAutoControlType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.PleasantSleepOperationStatusType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.control.adapter.EmptyDialogCallback;
import app.control.adapter.ResetFlagTask;
import app.control.adapter.SleepStudyClickListener;
import app.control.adapter.SleepToggleClickListener;
import app.viewmodel.SleepViewModel;

import app.util.MathUtil;

import java.util.ArrayList;
import java.util.Timer;

public class SleepingAdapter extends RecyclerView.Adapter {
    public boolean busy;
    /**
     * Set by startResetTimer, then cancelled and set back to null by stopTimerAndReset; null until
     * a reset is scheduled.
     */
    public Timer timer;
    public boolean timerRunning = false;
    public boolean resetPending = false;
    
    /**
     * The caller's list is held as given. When it is null, getItemCount reports 0 and
     * onBindViewHolder draws nothing.
     */
    public ArrayList<PleasantSleepSettingInfoModel> sleepSettings;
    public Context context;
    public SleepViewModel sleepController;
    public Animation loadingAnimation;

    public AdapterCallback listener;

    public SleepingAdapter(ArrayList<PleasantSleepSettingInfoModel> settings, Context ctx, StartActivity activity, SleepViewModel controller) {
        sleepSettings = settings;
        context = ctx;
        sleepController = controller;
        // Loaded once here so every row can share the same rotation animation.
        loadingAnimation = AnimationUtils.loadAnimation(ctx, R.anim.loading_rotate);
    }

    // Runs ResetFlagTask once after three seconds
    public static void startResetTimer(SleepingAdapter adapter) {
        // The field is overwritten here, and stopTimerAndReset cancels only the timer currently
        // stored in it.
        adapter.timer = new Timer();
        ResetFlagTask task = new ResetFlagTask(adapter);
        adapter.timer.schedule(task, 3000L);
    }

    /**
     * Shows a message dialog with a confirm label from resources, then replaces the shared static
     * confirmCallback with an EmptyDialogCallback, dropping any callback set earlier.
     */
    public static void showMessageDialog(Context context, String message) {
        AlertDialogUtil.getInstance().showMessageDialog(context, message, context.getString(R.string.smart_text_2ec), true);
        AlertDialogUtil.confirmCallback = new EmptyDialogCallback();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // The cast holds because onCreateViewHolder only ever creates SleepViewHolder instances.
        SleepViewHolder holder = (SleepViewHolder) viewHolder;
        if (sleepSettings != null) {
            // Rows start as clickable with no sleep type; the checks below may downgrade either
            // value before the final switch applies them.
            SleepControlType sleepControlType = SleepControlType.ClickAble;
            SleepType sleepType = SleepType.NONE;

            PleasantSleepSettingInfoModel sleepInfo = (PleasantSleepSettingInfoModel)sleepSettings.get(index);
            String sleepEndTime = context.getString(R.string.smart_text_285) + sleepInfo.sleepEndTime;
            String sleepName = sleepInfo.pleasantSleepName;
            DeviceAutoControlType notSetControl = DeviceAutoControlType.None;
            holder.nameText.setMaxEms(7);
            holder.nameText.setMaxLines(1);
            holder.nameText.setText(sleepName);
            holder.timeText.setText(sleepEndTime);
            boolean disabled = false;
            // Neither automation is set, so the row is dimmed. This branch leaves disabledHint,
            // the time text's visibility and the button's click listener as a recycled view had
            // them.
            if (sleepInfo.lightAuto == notSetControl && sleepInfo.airConditioningAuto == notSetControl) {
                holder.nameText.setAlpha(0.4F);
                holder.timeText.setAlpha(0.4F);
                int color = context.getResources().getColor(R.color.sleep_state_off, null);
                holder.actionButton.setTextColor(color);
            } else if ((sleepInfo.lightPleasantSleepStatus != DeviceStatusType.DeviceStatusTypeInvalid || sleepInfo.lightGWDeviceId == null) && (sleepInfo.lightGWStatus != DeviceStatusType.DeviceStatusTypeInvalid || sleepInfo.lightGWDeviceId == null) && (sleepInfo.innovationStatus != DeviceStatusType.DeviceStatusTypeInvalid || sleepInfo.airConditioningDeviceId == null) && (sleepInfo.airConditioningStatus != DeviceStatusType.DeviceStatusTypeInvalid || sleepInfo.airConditioningDeviceId == null) && (sleepInfo.sleepSensorStatus != DeviceStatusType.DeviceStatusTypeInvalid || sleepInfo.sleepSensorDeviceId == null)) {
                holder.nameText.setAlpha(1.0F);
                int color = context.getResources().getColor(R.color.sleep_state_on, null);
                holder.actionButton.setTextColor(color);
                holder.disabledHint.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.VISIBLE);
                // The toggle listener is attached only when every linked device passes the check
                // above.
                holder.actionButton.setOnClickListener(new SleepToggleClickListener(this, sleepInfo, holder));
            } else {
                // A linked device is in an invalid state
                holder.nameText.setAlpha(0.4F);
                int color = context.getResources().getColor(R.color.sleep_state_off, null);
                holder.actionButton.setTextColor(color);
                // The end time is swapped for the hint, and disabled drives the clickable, study
                // and control-type decisions below.
                holder.disabledHint.setVisibility(View.VISIBLE);
                holder.timeText.setVisibility(View.GONE);
                holder.timeText.setVisibility(View.GONE);
                disabled = true;
            }

            // Only the running status gets the selected background and the other label; every
            // other status uses the normal one.
            if (sleepInfo.pleasantSleepActionStatus == PleasantSleepOperationStatusType.PleasantSleepOperationStatusTypeRunning) {
                holder.actionButton.setText(context.getString(R.string.smart_text_289));
                holder.containerLayout.setBackgroundResource(R.drawable.item_blue_sel);
            } else {
                holder.actionButton.setText(context.getString(R.string.smart_text_28a));
                holder.containerLayout.setBackgroundResource(R.drawable.item_blue_nor);
            }

            // When light automation is set, the button follows disabled. Without it, the button is
            // enabled only for a non-null studyStatus other than 1 or 2, so a status of 3 enables
            // it while null disables it.
            if (sleepInfo.lightAuto != notSetControl) {
                if (disabled) {
                    sleepControlType = SleepControlType.UnClickAble;
                    disableButton(holder);
                } else {
                    enableButton(holder);
                }
            } else if (sleepInfo.studyStatus != null && sleepInfo.studyStatus != 1 && sleepInfo.studyStatus != 2 && !disabled) {
                enableButton(holder);
            } else {
                sleepControlType = SleepControlType.UnClickAble;
                disableButton(holder);
            }

            if (sleepInfo.airConditioningAuto != notSetControl && !disabled) {
                // A null studyStatus is treated as 0 on this path.
                int studyStatus = sleepInfo.studyStatus != null ? sleepInfo.studyStatus : 0;
                // Statuses 1, 2 and 3 show the study layout, each with its own text. 0 and any
                // other value hide it.
                switch(studyStatus) {
                case 1:
                    holder.studyStatusText.setText(context.getString(R.string.smart_text_2a5));
                    holder.studyLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.studyStatusText.setText(context.getString(R.string.smart_text_2a6));
                    holder.studyLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.studyStatusText.setText(context.getString(R.string.smart_text_2a3));
                    holder.studyLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.studyStatusText.setText(context.getString(R.string.smart_text_2a4));
                    holder.studyLayout.setVisibility(View.GONE);
                }


                // The badge and the container tap both depend on a non-zero status. A status of 4
                // therefore shows the badge and makes the card tappable even though the default
                // case hid the study layout.
                holder.studyBadge.setVisibility(studyStatus != 0 ? View.VISIBLE : View.GONE);
                if (studyStatus != 0 && sleepInfo.airConditioningAuto != notSetControl) {
                    // The listener gets the adapter position, not the model, so it resolves the
                    // row from sleepSettings when tapped.
                    holder.containerLayout.setOnClickListener(new SleepStudyClickListener(this, index));
                } else {
                    holder.containerLayout.setOnClickListener(null);
                }
            } else {
                holder.studyLayout.setVisibility(View.GONE);
                // Clears any listener left from a previous row when this view is recycled.
                holder.containerLayout.setOnClickListener(null);
            }

            // && binds tighter than ||, so the row becomes unclickable when both automations are
            // unset, or when a device made it disabled.
            if (sleepInfo.airConditioningAuto == notSetControl && sleepInfo.lightAuto == notSetControl || disabled) {
                sleepControlType = SleepControlType.UnClickAble;
            }

            // Both automations give SLEEP_LIGHT, light only gives LIGHT and air conditioning only
            // gives SLEEP. Neither leaves NONE.
            if (sleepInfo.lightAuto != notSetControl && sleepInfo.airConditioningAuto != notSetControl) {
                sleepType = SleepType.SLEEP_LIGHT;
            } else if (sleepInfo.lightAuto != notSetControl && sleepInfo.airConditioningAuto == notSetControl) {
                sleepType = SleepType.LIGHT;
            } else if (sleepInfo.airConditioningAuto != notSetControl && sleepInfo.lightAuto == notSetControl) {
                sleepType = SleepType.SLEEP;
            }

            
            // LIGHT and NONE rows share one alignment, and rows with air-conditioning automation
            // share the other.
            switch(sleepType) {
            case LIGHT:
                holder.timeText.setGravity(8388611);
                break;
                case SLEEP:
                case SLEEP_LIGHT:
                    holder.timeText.setGravity(8388613);
                    break;
                default:
                    String message = "sleepType: " + sleepType;
                    holder.timeText.setGravity(8388611);
            }

            // This final step overrides the earlier enable and disable calls, including the text
            // colours. For example, with light unset, air conditioning set and studyStatus 1, the
            // check above marks the row UnClickAble, so it ends up disabled.
            switch(sleepControlType) {
            case ClickAble:
                enableButton(holder);
                break;
            case UnClickAble:
                disableButton(holder);
            }
        }

    }

    @Override
    public int getItemCount() {
        return sleepSettings != null ? sleepSettings.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = MathUtil.inflate(parent, R.layout.item_sleeping, parent, false);
        return new SleepViewHolder(listItem);
    }

    /**
     * Sets only clickability and text colour; the click listener set during binding stays
     * attached.
     */
    public final void enableButton(SleepViewHolder holder) {
        holder.actionButton.setClickable(true);
        int color = context.getColor(R.color.sleep_state_on);
        holder.actionButton.setTextColor(color);
    }

    public final void disableButton(SleepViewHolder holder) {
        holder.actionButton.setClickable(false);
        int color = context.getColor(R.color.sleep_state_off);
        holder.actionButton.setTextColor(color);
    }

    /**
     * Restores the button in place of the spinner without touching the timer; stopTimerAndReset
     * does the same and also cancels the timer.
     */
    public void resetItemView(SleepViewHolder holder) {
        holder.loadingImage.clearAnimation();
        holder.loadingLayout.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.VISIBLE);
    }
    
    public void stopTimerAndReset(SleepViewHolder holder) {
        Timer currentTimer = timer;
        if (currentTimer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared and the next
            // startResetTimer call creates a fresh one.
            currentTimer.cancel();
            timer = null;
        }
        timerRunning = false;
        holder.loadingImage.clearAnimation();
        holder.loadingLayout.setVisibility(View.GONE);
        holder.actionButton.setVisibility(View.VISIBLE);
    }

    public interface AdapterCallback {
    }
    
    /**
     * Records which automations a row has; it only chooses the end time's alignment.
     */
    public enum SleepType {
        LIGHT,
        SLEEP,
        SLEEP_LIGHT,
        NONE

    }

    public enum SleepControlType {
        ClickAble,
        UnClickAble

    }

    /**
     * Looks up each row's views once when the holder is created. It also sets the default card
     * background and mirrors the card image, so binding only updates values.
     */
    public static class SleepViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout containerLayout;
        public ImageView flipImage;
        public TextView nameText;
        public TextView timeText;
        public Button actionButton;
        public LinearLayout loadingLayout;
        public ImageView loadingImage;
        public LinearLayout studyLayout;
        public TextView studyBadge;
        public TextView studyStatusText;
        public TextView disabledHint;

        public SleepViewHolder(View v) {
            super(v);
            containerLayout = (LinearLayout)v.findViewById(R.id.containerLayout);
            flipImage = (ImageView)v.findViewById(R.id.flipImage);
            nameText = (TextView)v.findViewById(R.id.nameText);
            timeText = (TextView)v.findViewById(R.id.timeText);
            actionButton = (Button)v.findViewById(R.id.actionButton_3be);
            loadingLayout = (LinearLayout)v.findViewById(R.id.loadingLayout);
            loadingImage = (ImageView)v.findViewById(R.id.loadingImage);
            studyLayout = (LinearLayout)v.findViewById(R.id.studyLayout);
            studyBadge = (TextView)v.findViewById(R.id.studyBadge);
            studyStatusText = (TextView)v.findViewById(R.id.studyStatusText);
            containerLayout.setBackgroundResource(R.drawable.item_blue_nor);
            flipImage.setBackgroundResource(R.drawable.ic_card_ic_quicksleep_120x100);
            // A negative horizontal scale mirrors the image left to right.
            flipImage.setScaleX(-1.0F);
            // The hint shown for disabled rows is the view with the badgeView id.
            disabledHint = v.findViewById(R.id.badgeView);
            actionButton.setVisibility(View.VISIBLE);
        }
    }
}
