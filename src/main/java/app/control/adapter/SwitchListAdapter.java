/*
 * Shows switch button settings as rows, each with the source device name, a button icon chosen by
 * sourceButtonId and a status text chosen by control type. When the lighting gateway is not valid,
 * the row is dimmed and made unclickable. Otherwise the row gets a click listener for its control
 * type; integration and pleasant-sleep rows are still dimmed, and their isValid flag is set false,
 * when their own target is not valid. setItems sorts each new list with SwitchSettingComparator
 * before showing it.
 */
package app.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.LineWrapListener;
import app.cache.SwitchSettingComparator;
import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.SwitchControlType;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchInnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchPleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchSettingInfoModel;

import java.util.ArrayList;
import java.util.Collections;

public class SwitchListAdapter extends RecyclerView.Adapter{

    /**
     * The wildcard element type lets setItems accept a list of any SwitchSettingInfoModel
     * subclass; the adapter only reads from it.
     */
    public ArrayList<? extends SwitchSettingInfoModel> items;
    /**
     * Not set by the constructor. SwitchClickListener calls it on a tap, so it must be assigned
     * before rows are tapped.
     */
    public SwitchSelectListener callback;
    public Context context;

    public SwitchListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return (this.items != null) ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwitchViewHolder itemHolder = (SwitchViewHolder) holder;
        if (items != null) {
            SwitchSettingInfoModel item = items.get(position);
            // The gateway check comes first; the control type chooses a listener only when the
            // gateway is valid.
            if (item.lightGWStatus == DeviceStatusType.DeviceStatusTypeValid) {
                if (item.control == SwitchControlType.SwitchControlTypeIntegration) {
                    // The cast depends on integration rows being SwitchInnovationSettingInfoModel
                    // instances; any other type with this control value throws ClassCastException.
                    SwitchInnovationSettingInfoModel innovationItem = (SwitchInnovationSettingInfoModel) items.get(position);
                    itemHolder.statusText.setText(context.getString(R.string.SS105));
                    if (innovationItem.innovationStatus == DeviceStatusType.DeviceStatusTypeValid) {
                        itemHolder.nameText.setTextColor(context.getColor(R.color.colorText));
                        itemHolder.statusText.setTextColor(context.getColor(R.color.colorText));
                        // isValid starts true. The loop sets it false and dims the row at the
                        // first air conditioner whose status is invalid, so statuses valid,
                        // invalid, valid stop at index 1. An empty list leaves the row valid.
                        innovationItem.isValid = true;
                        for (int i = 0; i < innovationItem.airConditioningList.size(); i++) {
                            if (innovationItem.airConditioningList.get(i).airConditioningStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                                itemHolder.nameText.setTextColor(context.getColor(R.color.colorTextDis));
                                itemHolder.statusText.setTextColor(context.getColor(R.color.colorTextDis));
                                innovationItem.isValid = false;
                                break;
                            }
                        }
                    } else {
                        innovationItem.isValid = false;
                        itemHolder.nameText.setTextColor(context.getColor(R.color.colorTextDis));
                        itemHolder.statusText.setTextColor(context.getColor(R.color.colorTextDis));
                    }
                    // setOnClickListener also makes the container clickable again, which
                    // re-enables a recycled holder that an invalid-gateway row had disabled.
                    itemHolder.itemContainer.setOnClickListener(new SwitchInnovationClickListener(this, innovationItem));
                } else if (item.control == SwitchControlType.SwitchControlTypePleasantSleep) {
                    // Same reliance as above: pleasant-sleep rows must be
                    // SwitchPleasantSleepSettingInfoModel instances.
                    SwitchPleasantSleepSettingInfoModel pleasantSleepItem = (SwitchPleasantSleepSettingInfoModel) items.get(position);
                    itemHolder.statusText.setText(context.getString(R.string.SS111));
                    itemHolder.itemContainer.setClickable(true);
                    if (pleasantSleepItem.pleasantSleepStatus == DeviceStatusType.DeviceStatusTypeValid) {
                        itemHolder.nameText.setTextColor(context.getColor(R.color.colorText));
                        itemHolder.statusText.setTextColor(context.getColor(R.color.colorText));
                        pleasantSleepItem.isValid = true;
                    } else {
                        pleasantSleepItem.isValid = false;
                        itemHolder.nameText.setTextColor(context.getColor(R.color.colorTextDis));
                        itemHolder.statusText.setTextColor(context.getColor(R.color.colorTextDis));
                    }
                    itemHolder.itemContainer.setOnClickListener(new SwitchPleasantSleepClickListener(this, pleasantSleepItem));
                } else {
                    // Every other control type shows the SS107 text and is handled by
                    // SwitchClickListener, which reports control type None.
                    itemHolder.statusText.setText(context.getString(R.string.SS107));
                    itemHolder.itemContainer.setClickable(true);
                    itemHolder.nameText.setTextColor(context.getColor(R.color.colorText));
                    itemHolder.statusText.setTextColor(context.getColor(R.color.colorText));
                    itemHolder.itemContainer.setOnClickListener(new SwitchClickListener(this, item));
                }
            } else {
                // With the gateway invalid, only the status text still follows the control type.
                // isValid is left unchanged and the container stops taking taps.
                switch (item.control) {
                    case SwitchControlTypeIntegration:
                        itemHolder.statusText.setText(context.getString(R.string.SS105));
                        break;
                    case SwitchControlTypePleasantSleep:
                        itemHolder.statusText.setText(context.getString(R.string.SS111));
                        break;
                    default:
                        itemHolder.statusText.setText(context.getString(R.string.SS107));
                }
                itemHolder.itemContainer.setClickable(false);
                itemHolder.statusText.setTextColor(context.getColor(R.color.colorTextDis));
                itemHolder.nameText.setTextColor(context.getColor(R.color.colorTextDis));
            }
            // String.valueOf shows a null name as the text null instead of throwing.
            itemHolder.nameText.setText(String.valueOf(item.sourceDeviceName));
            itemHolder.nameText.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(itemHolder.nameText));
            // Button ids 1 to 4 and K5 to K8 each pick their own drawable. Any other id, or null,
            // leaves whatever icon the recycled holder last had.
            if ("1".equals(item.sourceButtonId)) {
                itemHolder.buttonIcon.setBackgroundResource(R.drawable.a11);
            } else if ("2".equals(item.sourceButtonId)) {
                itemHolder.buttonIcon.setBackgroundResource(R.drawable.a12);
            } else if ("3".equals(item.sourceButtonId)) {
                itemHolder.buttonIcon.setBackgroundResource(R.drawable.a13);
            } else if ("4".equals(item.sourceButtonId)) {
                itemHolder.buttonIcon.setBackgroundResource(R.drawable.a14);
            } else if ("K5".equals(item.sourceButtonId)) {
                itemHolder.buttonIcon.setBackgroundResource(R.drawable.k5);
            } else if ("K6".equals(item.sourceButtonId)) {
                itemHolder.buttonIcon.setBackgroundResource(R.drawable.k6);
            } else if ("K7".equals(item.sourceButtonId)) {
                itemHolder.buttonIcon.setBackgroundResource(R.drawable.k7);
            } else if ("K8".equals(item.sourceButtonId)) {
                itemHolder.buttonIcon.setBackgroundResource(R.drawable.k8);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel, parent, false);
        return new SwitchViewHolder(view);
    }

    public void setItems(ArrayList<? extends SwitchSettingInfoModel> items) {
        // The sort reorders the caller's own list in place before the adapter stores it.
        Collections.sort(items, new SwitchSettingComparator());
        // This empties the previously set list object when it differs from the new one, so any
        // other holder of it sees it empty.
        if (this.items != items) {
            this.items.clear();
        }
        this.items = items;
        // Every row is rebound, so the isValid flags on the models are recomputed as each row
        // binds.
        notifyDataSetChanged();
    }

    public interface SwitchSelectListener {
        /**
         * SwitchClickListener passes false for isDeleteMode and None for the control type.
         */
        void onSwitchSelected(SwitchSettingInfoModel switchSettingInfoModel, boolean isDeleteMode, SwitchControlType smartToggleType);
    }

    public static class SwitchViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemContainer;
        public ImageView leftIcon;
        public TextView nameText;
        public TextView subText;
        public TextView statusText;
        public ImageView arrowIcon;
        public ImageView buttonIcon;


        public SwitchViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_container);
            leftIcon = itemView.findViewById(R.id.iv_image);
            buttonIcon = itemView.findViewById(R.id.iv_gesture);
            nameText = itemView.findViewById(R.id.tv_title);
            subText = itemView.findViewById(R.id.tv_sub);
            statusText = itemView.findViewById(R.id.tv_status);
            arrowIcon = itemView.findViewById(R.id.iv_arrow);


            // Adapts the shared item_panel layout for switch rows. The left icon is hidden in
            // favour of the button icon, the sub text is INVISIBLE so it still takes up space, and
            // the arrow shows. Content is padded 76 dp from the left.
            itemContainer.setBackgroundResource(R.drawable.list_panelustom);
            leftIcon.setBackgroundResource(R.drawable.icon_switch);
            leftIcon.setVisibility(View.GONE);
            buttonIcon.setVisibility(View.VISIBLE);
            subText.setVisibility(View.INVISIBLE);
            arrowIcon.setVisibility(View.VISIBLE);
            LinearLayout contentLayout = itemView.findViewById(R.id.layout_middle);
            contentLayout.setPadding(CommonUtil.dipToPixels(itemView.getContext(), 76.0f), 0, 0, 0);
        }

    }
}
