/*
 * Callback through which SelectedItemNotifier reports the picker's selected item index.
 */
package app.ui.picker.scroll;

public interface ItemSelectedListener {

    void onItemSelected(int index);
}
