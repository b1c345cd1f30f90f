/*
 * Handles a tap anywhere on a home row. It reports the row view to the adapter's callback, which
 * must be a ChooseDefaultFamilyList.FamilySelectListener, and then makes the tapped row the only
 * selected one.
 */
package ui.adapter.home;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.login.ChooseDefaultFamilyList;

public class RowClickListener implements View.OnClickListener{
    public final HomeIdListAdapter adapter;
    public final HomeIdListAdapter.HomeIdViewHolder holder;
    public final Boolean checked;

    public RowClickListener(HomeIdListAdapter adapter, HomeIdListAdapter.HomeIdViewHolder holder, Boolean checked){
        this.adapter = adapter;
        this.holder = holder;
        this.checked = checked;
    }
    @Override
    public void onClick(View v) {
        ((ChooseDefaultFamilyList.FamilySelectListener) this.adapter.callback).onItemClick(holder.itemView, this.holder.getLayoutPosition());
        // setSelectedPosition on the next line replaces this toggled value with true, so a row tap
        // always selects and never unselects.
        this.adapter.checkedStates.put(this.holder.getAdapterPosition(), !checked);
        this.adapter.setSelectedPosition(this.holder.getAdapterPosition());
    }
}
