/*
 * Adapts a string list for a wheel, with behavior chosen by mode. Modes 0 and 2 return list
 * entries and the list size. Mode 1 reports a single item whose value is its index. An empty list
 * or an unknown mode gives a count of 0 and item 0.
 */
package app.ui.wheel.event;

import java.util.List;

/**
 * Wheel adapter over a list of strings.
 */
public class ListWheelAdapter implements WheelAdapter {

    public int mode = 0;
    public List<String> items;

    public ListWheelAdapter(List<String> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    public Object getItem(int index) {
        if ((mode == 0 || mode == 2)) {
            if (items.size() > 0) {
                // The caller must pass an index within the list; get throws
                // IndexOutOfBoundsException otherwise.
                return items.get(index);
            }
        } else if (mode == 1) {
            // getItemCount is 1 in this mode, so only index 0 returns a value, which is 0.
            if (index >= 0 && index < getItemCount()) {
                return index + 0;
            }
        }
        return 0;
    }

    public int getItemCount() {
        if ((mode == 0 || mode == 2)) {
            if (items.size() > 0) {
                return items.size();
            }
        } else if (mode == 1) {
            return 1;
        }
        return 0;
    }
}
