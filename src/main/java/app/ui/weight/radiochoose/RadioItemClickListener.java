/*
 * Handles a row click by changing the adapter's selected flags according to its mode, refreshing
 * every row and then telling the adapter's listener which position was clicked.
 */
package app.ui.weight.radiochoose;

import android.view.View;

public class RadioItemClickListener implements View.OnClickListener {
    public final RadioChooseAdapter adapter;
    public final int position;

    public RadioItemClickListener(RadioChooseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.singleChoice) {
            // Select only the clicked item; clicking a selected item clears the selection
            boolean selectedStatus = adapter.items.get(position).selected;
            for (int i = 0; i < adapter.items.size(); i++) {
                adapter.items.get(i).selected = i == position;
            }
            // Example: item 2 is selected and item 2 is clicked. The loop sets it true, and this
            // line flips the saved true to false, so nothing is selected. Clicking item 1 instead
            // leaves only item 1 selected.
            adapter.items.get(position).selected = !selectedStatus;
        } else {
            // Multiple choice flips only the clicked item and leaves the others as they are.
            adapter.items.get(position).selected ^= true;
        }
        adapter.notifyDataSetChanged();
        // The listener must be non-null, and it runs after the refresh.
        adapter.listener.onItemSelected(position);
    }
}
