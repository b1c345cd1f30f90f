/*
 * Binds ControlItem rows, each with an icon, a name, a description and an on/off switch, and picks
 * the description format and icon pair from item.type. item.enabled == 1 means on; any other value
 * draws the off icon and closes the switch. On each bind, when the listener field is set, the
 * row's switch gets a new SwitchStateListener that holds this row's item, and that listener
 * reports flips back through the field. ControlItemViewHolder looks up the four views once per
 * holder.
 */
package innovation.adapter;

import android.content.Context;
import ch.ielse.view.SwitchView;
import innovation.model.ControlItem;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.MySwitchView;

import java.util.List;

import innovation.model.ControlItem;

public class ControlItemAdapter extends RecyclerView.Adapter {

    /**
     * SwitchStateListener casts this field to HomeSwitchListener, so the object set here must also
     * be of that type. It is read at bind time, so it must be set before rows are bound.
     */
    public OnItemStateListener listener;
    public Context context;
    public List<ControlItem> items;

    public ControlItemAdapter(Context context, List<ControlItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ControlItemViewHolder controlHolder =
                (ControlItemViewHolder) holder;
        ControlItem item = items.get(position);

        String showName = item.name;
        // Only the shown text is shortened, "全屋新风" becomes "新风"; item.name itself is left as it
        // was.
        if ("全屋新风".equals(item.name)) {
            showName = "新风";
        }
        controlHolder.nameView.setText(showName);

        // Type 2 shows the titleRes value as a percentage, e.g. 45 gives "45%", and has its own
        // icon pair.
        if (item.type == 2) {
            controlHolder.descView.setText(item.titleRes + "%");
            if (item.enabled == 1) {// 1 开，2 为关
                controlHolder.icon.setImageResource
                        (2131231043);
            } else {
                controlHolder.icon.setImageResource
                        (2131231042);
            }
        } else if (item.type == 1) {
            // Type 1 maps titleRes to a mode text and extraValue to a fan-level text and joins
            // them with a full-width comma, e.g. titleRes 1 and extraValue 2 give "热交换，强档".
            String value1 = "";
            // 0:自动 1:热交换 2:普通换气
            if (item.titleRes == 0) {
                value1 = "自动";
            } else if (item.titleRes == 1) {
                value1 = "热交换";
            } else if (item.titleRes == 2) {
                value1 = "普通换气";
            }
            String value2 = "";
            // 0:静音档 1:弱档 2:强档
            if (item.extraValue == 0) {
                value2 = "静音档";
            } else if (item.extraValue == 1) {
                value2 = "弱档";
            } else if (item.extraValue == 2) {
                value2 = "强档";
            }
            // Only the mode text decides whether anything is shown. An unknown mode clears the
            // description even when the level is known, while a known mode with an unknown level
            // shows e.g. "自动，".
            if (!TextUtils.isEmpty(value1)) {
                controlHolder.descView.setText(value1 + "，" + value2);
            } else {
                controlHolder.descView.setText("");
            }
            // 1 开，2 为关
            if (item.enabled == 1) {
                controlHolder.icon.setImageResource
                        (2131231071);
            } else {
                controlHolder.icon.setImageResource
                        (2131231070);
            }
        } else if (item.type == 3) {
            // Type 3 shows titleRes in degrees, e.g. 24 gives "24℃", and uses the same icon pair
            // as type 1.
            controlHolder.descView.setText(item.titleRes + "℃");
            // 1 开，2 为关
            if (item.enabled == 1) {
                controlHolder.icon.setImageResource
                        (2131231071);
            } else {
                controlHolder.icon.setImageResource
                        (2131231070);
            }
        } else {
            // Any other type, including 0 or negative values, also shows degrees but uses a
            // separate icon pair.
            controlHolder.descView.setText(item.titleRes + "℃");
            // 1 开，2 为关
            if (item.enabled == 1) {
                controlHolder.icon.setImageResource
                        (2131231026);
            } else {
                controlHolder.icon.setImageResource
                        (2131231025);
            }
        }

        // 设置开关的打开关闭状态值
        if (item.enabled == 1) {// 1 开，2 为关
            // The switch position is set on every bind, so a recycled holder never keeps the
            // previous row's on/off state.
            controlHolder.switchView.setOpened(true);
        } else {
            controlHolder.switchView.setOpened(false);
        }
        if (listener != null) {
            // A new listener is made on each bind and holds this row's item, so a flip updates and
            // reports the item now shown, not the one bound to the holder earlier.
            controlHolder.switchView.setOnStateChangedListener(
                    new SwitchStateListener(this, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, so the XML root's layout
        // params are kept. RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(2131493043, parent, false);
        return new ControlItemViewHolder(itemView, null);
    }

    // 定义一个接口，事件监听器
    public interface OnItemStateListener {
        /**
         * Callback for a row's switch flip: the switch view, its new state and the ControlItem of
         * that row.
         */
        void onSwitchChanged(SwitchView view, boolean isChecked, ControlItem item);
    }

    // 自定义Viewholder
    public class ControlItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView nameView;
        public TextView descView;
        public MySwitchView switchView;

        public ControlItemViewHolder(View itemView, SwitchStateListener listener) {
            super(itemView);

            // Looks up the icon, both texts and the switch once, when the holder is created, so
            // binding only sets their values.
            icon = (ImageView) itemView
                    .findViewById(R.id.inno_ic_status);
            nameView = (TextView) itemView
                    .findViewById(R.id.inno_tv_operation_name);
            descView = (TextView) itemView
                    .findViewById(R.id.inno_tv_operation_position);
            switchView = (MySwitchView) itemView
                    .findViewById(R.id.inno_msv_on_off);
        }

    }
}
