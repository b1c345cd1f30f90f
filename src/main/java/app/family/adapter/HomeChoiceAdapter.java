/*
 * Lists homes as labelled radio buttons and keeps the checked one in checkedStates, keyed by
 * position. setSelectedHome seeds that map, binding applies it to each radio button, and
 * HomeChoiceClickListener rewrites it on a tap.
 */
package app.family.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.LineWrapListener;
import app.util.MathUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeChoiceAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        return homes != null ? homes.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeChoiceViewHolder viewHolder = (HomeChoiceViewHolder) holder;
        if (homes != null) {
            // An empty or null label displays as "-".
            if (TextUtils.isEmpty(homes.get(position).homeLabel)) {
                viewHolder.label.setText("-");
            } else {
                viewHolder.label.setText(homes.get(position).homeLabel);
            }
            viewHolder.label.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(viewHolder.label));
            // Without a listener, rows get no click handler and their checked state is not
            // applied.
            if (null != listener) {
                viewHolder.radio.setOnClickListener(new HomeChoiceClickListener(this, viewHolder, position));
                Boolean isChecked = checkedStates.get(position);
                // A position missing from the map keeps whatever checked state the recycled button
                // already had.
                if (isChecked != null) {
                    viewHolder.radio.setChecked(isChecked);
                }

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = MathUtil.inflate(parent, 2131493101, parent, false);
        return new HomeChoiceViewHolder(view);
    }

    public interface HomeChoiceListener {

    }

    public HomeChoiceListener listener;
    public ArrayList<HomeIdInfoModel> homes;
    public HashMap<Integer, Boolean> checkedStates = new HashMap();

    public static class HomeChoiceViewHolder extends RecyclerView.ViewHolder {

        public HomeChoiceViewHolder(View view) {
            super(view);

            label = view.findViewById(R.id.homeid_name);
            radio = view.findViewById(R.id.choice);
        }

        public TextView label;
        public RadioButton radio;
    }

    /**
     * For example, ids [a, b, c] with "b" give {0=false, 1=true, 2=false}, while an unmatched id
     * such as "z" checks index 0. With duplicate ids, the last match wins. selectedHomeId must be
     * non-null, and the map only shows after the next bind because nothing is refreshed here.
     */
    public void setSelectedHome(String selectedHomeId) {
        if (homes != null) {
            int selectedIndex = 0;
            for (int i = 0; i < homes.size(); i++) {
                if (selectedHomeId.equals(homes.get(i).homeId)) {
                    selectedIndex = i;
                }
            }

            for (int i = 0; i < homes.size(); i++) {
                checkedStates.put(i, false);
            }
            // With an empty list this still stores 0 as true, though no row reads it.
            checkedStates.put(selectedIndex, true);
        }
    }

}
