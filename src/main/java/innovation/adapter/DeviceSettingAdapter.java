/*
 * Turns a list of ControlItem rows into RecyclerView rows for device settings. onCreateViewHolder
 * inflates the row layout, and ItemViewHolder looks up its child views once. onBindViewHolder then
 * fills the title, range label, enabled states, switch position and timer label from the item at
 * that position. Each bind attaches new click and switch listeners, and each one is given this
 * adapter and the holder so it can reach both the items list and the row's views.
 */
package innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtil;
import com.zennolor.healthyhousingsystem.R;
import ch.ielse.view.SwitchView;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.MySwitchView;
import innovation.model.ControlItem;

import java.util.List;

public class DeviceSettingAdapter extends RecyclerView.Adapter {

    public ItemListener listener;
    public Context context;
    public List<ControlItem> items;

    public DeviceSettingAdapter(Context context, List<ControlItem> items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder vh = (ItemViewHolder) holder;

        // titleRes picks the range label text below and also gates the step buttons: minus is
        // disabled when it equals 0x11, and plus when it equals 0x1b.
        int titleRes = items.get(position).titleRes;
        vh.titleText.setText(items.get(position).name);

        // Only the first row gets a top gap of 8 dp, converted to pixels and rounded by adding 0.5
        // before truncating; at density 1.33 that is 10.64 + 0.5, giving 11 px.
        if (position == 0) {
            vh.rootLayout.setPadding(0, (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f), 0, 0);
        }

        // Only an enabled value of exactly 1 counts as on; any other value disables both text
        // views and both step buttons.
        vh.valueText.setEnabled(items.get(position).enabled == 1);
        vh.hintText.setEnabled(items.get(position).enabled == 1);
        vh.valueText.setText(CommonUtil.getRangeLabel(titleRes));

        vh.minusButton.setEnabled((items.get(position).enabled == 1) && (titleRes != 0x11));
        vh.minusButton.setOnClickListener(new DecrementClickListener(this, vh));

        vh.plusButton.setEnabled((items.get(position).enabled == 1) && (titleRes != 0x1b));
        vh.plusButton.setOnClickListener(new IncrementClickListener(this, vh));

        vh.actionView.setOnClickListener(new ItemClickListener(this, vh));

        vh.modeSwitch.setOpened(items.get(vh.getAdapterPosition()).enabled == 1);
        vh.modeSwitch.setOnStateChangedListener(new PowerSwitchListener(this, vh));

        // Any nonzero timerFlag shows the first label, and zero shows the second.
        vh.timerStateText.setText((items.get(position).timerFlag != 0) ? "定时开" : "定时关");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the parent's layout params still apply while RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_function_item, parent, false);
        return new ItemViewHolder(view);

    }

    /** The row listener: InnovationManualAirFragment.SettingListener is the one implementation. */
    public interface ItemListener {
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public TextView titleText;
        public MySwitchView modeSwitch;
        public Button minusButton;
        public TextView valueText;
        public TextView hintText;
        public Button plusButton;
        public View actionView;
        public TextView timerStateText;

        public ItemViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.functionItem);
            titleText = itemView.findViewById(R.id.functionNameText);
            // Fake bold is set once when the holder is built and stays on the paint for every item
            // later bound to it.
            titleText.getPaint().setFakeBoldText(true);
            modeSwitch = itemView.findViewById(R.id.modeSwitch);
            minusButton = itemView.findViewById(R.id.minusBtn);
            valueText = itemView.findViewById(R.id.rangeText);
            hintText = itemView.findViewById(R.id.hintText);
            plusButton = itemView.findViewById(R.id.plusBtn);
            actionView = itemView.findViewById(R.id.actionView);
            timerStateText = itemView.findViewById(R.id.timerStateText);

        }

    }

}
