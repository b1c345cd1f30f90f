/*
 * Binds a list of pleasant sleep settings into rows that show a name and an end-time line, and
 * marks each row as usable or not from its device statuses. The list and context come from the
 * constructor, and the listener is a public field the caller assigns. Binding writes the computed
 * validity back into each model's isValid. It also gives the row container a
 * SleepItemClickListener holding the adapter and that same model instance.
 */
package app.control.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.LineWrapListener;
import app.util.MathUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;

import java.util.ArrayList;

public class PleasantSleepAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PleasantSleepViewHolder viewHolder = (PleasantSleepViewHolder) holder;
        if (items != null) {
            PleasantSleepSettingInfoModel model = items.get(position);

            String title = model.pleasantSleepName;
            // The subtitle is the text of a string resource with the model's sleepEndTime appended
            // directly after it.
            String subTitle = context.getString(2131755653) + model.sleepEndTime;

            viewHolder.nameView.setText(title);
            viewHolder.nameView.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(viewHolder.nameView));
            viewHolder.timeView.setText(subTitle);
            // an item with any bound device in the invalid state is shown disabled
            if (
                    model.lightPleasantSleepStatus == DeviceStatusType.DeviceStatusTypeInvalid && model.lightGWDeviceId != null ||
                            model.lightGWStatus == DeviceStatusType.DeviceStatusTypeInvalid && model.lightGWDeviceId != null ||
                            model.innovationStatus == DeviceStatusType.DeviceStatusTypeInvalid && model.airConditioningDeviceId != null ||
                            model.airConditioningStatus == DeviceStatusType.DeviceStatusTypeInvalid && model.airConditioningDeviceId != null ||
                            model.sleepSensorStatus == DeviceStatusType.DeviceStatusTypeInvalid && model.sleepSensorDeviceId != null) {
                // A status only counts when its paired device id is non-null, so an invalid
                // sleepSensorStatus with a null sleepSensorDeviceId leaves the row enabled. Both
                // light statuses are paired with lightGWDeviceId, and innovationStatus and
                // airConditioningStatus with airConditioningDeviceId. A disabled row shows the
                // name at 40% opacity and the status label in place of the end-time line.
                viewHolder.nameView.setAlpha((float) 0.4);
                viewHolder.statusView.setVisibility(View.VISIBLE);
                viewHolder.timeView.setVisibility(View.GONE);
                // Stored on the model itself, so code holding this model, such as the click
                // listener built below, can check it.
                model.isValid = false;
            } else {
                // Restores full opacity and the end-time line, undoing a disabled style that a
                // recycled row may carry from an earlier bind.
                viewHolder.nameView.setAlpha((float) 1.0);
                viewHolder.statusView.setVisibility(View.GONE);
                viewHolder.timeView.setVisibility(View.VISIBLE);
                model.isValid = true;
            }

            // A new listener is made on every bind and replaces the one from the row's previous
            // item.
            viewHolder.container.setOnClickListener(new SleepItemClickListener(this, model));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MathUtil.inflate(parent, 2131493143, parent, false);
        return new PleasantSleepViewHolder(view);
    }

    public interface PleasantSleepListener {
        void OperatePleasantSleep(View v, PleasantSleepSettingInfoModel pleasantSleep);
    }

    public PleasantSleepListener listener;
    public ArrayList<PleasantSleepSettingInfoModel> items;
    public Context context;

    public PleasantSleepAdapter(ArrayList<PleasantSleepSettingInfoModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public class PleasantSleepViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public TextView nameView;
        public TextView hiddenView;
        public TextView timeView;
        public TextView statusView;

        public PleasantSleepViewHolder(View view) {
            super(view);

            container = view.findViewById(R.id.container);
            nameView = view.findViewById(R.id.sleep_name);
            hiddenView = view.findViewById(R.id.sleep_name_all);
            timeView = view.findViewById(R.id.sleep_details);
            ImageView imageView = view.findViewById(R.id.sleep_color);
            statusView = view.findViewById(R.id.keylock_tv);

            // The sleep_name_all view is hidden once at creation, and this adapter never shows it
            // again.
            hiddenView.setVisibility(View.GONE);
        }
    }
}
