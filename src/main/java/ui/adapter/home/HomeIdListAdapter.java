/*
 * Shows homes as label rows with radio buttons and keeps a single choice. The selection lives in
 * checkedStates, keyed by position. setSelectedPosition sets every stored entry to false, marks
 * one entry true and redraws all rows. Click listeners are attached only when callback is set and
 * the position already has an entry in checkedStates, so the caller must fill that map for rows to
 * be selectable. A missing label shows a dash, and a LineWrapListener is attached to each label's
 * layout.
 */
package ui.adapter.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;
import app.cache.LineWrapListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeIdListAdapter extends RecyclerView.Adapter {
    public List<HomeIdInfoModel> items;
    public HomeSelectCallback callback;
    /**
     * Positions with no entry get no listeners, and their radio button keeps whatever checked
     * state the recycled view had.
     */
    public HashMap<Integer, Boolean> checkedStates = new HashMap<>();

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeIdViewHolder idViewHolder = (HomeIdViewHolder) holder;
        if (this.items == null || this.items.size() <= 0)
            return;
        HomeIdInfoModel item = this.items.get(position);

        if(TextUtils.isEmpty(item.homeLabel)){
            // Null and empty labels both show a dash.
            idViewHolder.labelView.setText("-");
        }else {
            idViewHolder.labelView.setText(item.homeLabel);
        }

        ViewTreeObserver vto = idViewHolder.labelView.getViewTreeObserver();
        // A new layout listener is added each time a row is bound.
        vto.addOnGlobalLayoutListener(new LineWrapListener(idViewHolder.labelView));

        if (callback != null) {
            Boolean isChecked = checkedStates.get(position);
            if(isChecked != null) {
                // Both listeners capture the state from bind time. After setSelectedPosition
                // redraws, each row is bound again and gets fresh listeners.
                idViewHolder.radioButton.setOnClickListener(new RadioClickListener(this, idViewHolder, isChecked));
                idViewHolder.itemView.setOnClickListener(new RowClickListener(this, idViewHolder, isChecked));
                idViewHolder.radioButton.setChecked(isChecked);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_mood_home, parent, false);
        HomeIdViewHolder viewHolder = new HomeIdViewHolder(view);
        return viewHolder;
    }

    /**
     * Example: with entries {0: true, 2: false}, calling setSelectedPosition(2) gives {0: false,
     * 2: true}. A position never put into the map stays absent, and notifyDataSetChanged rebinds
     * every row.
     */
    public void setSelectedPosition(int position) {
        for (Map.Entry<Integer, Boolean> entry : checkedStates.entrySet()) {
            entry.setValue(false);
        }

        checkedStates.put(position, true);
        notifyDataSetChanged();
    }

    public interface HomeSelectCallback {
    }

    public static class HomeIdViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public RadioButton radioButton;

        public HomeIdViewHolder(View itemView) {
            super(itemView);

            this.labelView = itemView.findViewById(R.id.home_label_value);
            this.radioButton = itemView.findViewById(R.id.home_radio);
        }
    }
}
