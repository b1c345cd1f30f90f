/*
 * Shows a list of choice items as rows, each with a label and an icon picked from the item's
 * selected flag. Each row gets a RadioItemClickListener that holds this adapter and the row
 * position. On a click, that listener changes the selected flags in the shared items list,
 * refreshes every row and reports the position to the listener. The singleChoice flag chooses
 * between one-at-a-time and independent selection.
 */
package app.ui.weight.radiochoose;

import app.util.MathUtil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.weight.helper.RaidoChooseRecycleViewManager;

import java.util.List;

/**
 * An adapter for list with single or multiple choices
 */
public class RadioChooseAdapter extends RecyclerView.Adapter {
    /**
     * Shared with RadioItemClickListener, which writes the selected flags directly. A null list
     * shows no rows.
     */
    public List<RaidoChooseRecycleViewManager.ChoiceItem> items;
    public OnRadioItemChangeListener listener;
    public boolean singleChoice = true;

    public RadioChooseAdapter(List<RaidoChooseRecycleViewManager.ChoiceItem> items, boolean singleChoice, OnRadioItemChangeListener listener) {
        this.items = items;
        this.listener = listener;
        this.singleChoice = singleChoice;
    }

    @Override
    public int getItemCount() {
        List<RaidoChooseRecycleViewManager.ChoiceItem> items = this.items;
        // With a null list the count is 0, so onBindViewHolder is never called and never reads the
        // list.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RadioItemViewHolder holder = (RadioItemViewHolder) viewHolder;
        RaidoChooseRecycleViewManager.ChoiceItem item = items.get(i);
        holder.titleText.setText(item.label);
        holder.checkIcon.setBackgroundResource(item.selected ? item.selectedIcon : item.normalIcon);
        // The listener keeps position i. A click calls notifyDataSetChanged, so every row is bound
        // again and no stored position goes stale.
        holder.itemLayout.setOnClickListener(new RadioItemClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = MathUtil.inflate(viewGroup, 2131493149, viewGroup, false);
        return new RadioItemViewHolder(view);
    }

    /**
     * Called after the items have been updated and the list refreshed, so the receiver reads the
     * new selected flags.
     */
    public interface OnRadioItemChangeListener {
        void onItemSelected(int pos);
    }

    public static class RadioItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout itemLayout;
        public ImageView checkIcon;

        /**
         * The row layout must contain all three ids, or the null views fail later in
         * onBindViewHolder.
         */
        public RadioItemViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.content_text_view);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.choice_label_layout);
            checkIcon = (ImageView) itemView.findViewById(R.id.radio_status_imageview);
        }
    }
}
