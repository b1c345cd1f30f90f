/*
 * Holds the options copied from the given array into a new list, plus the chosen index. An
 * initialIndex of -1 means no preset, and createView then selects the middle item.
 */
package app.ui.wheel.popup;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 候选项选择器，通过在字符串列表中选择某项
 */
public class ListPicker extends PickerBase {

    // 选项数据集
    public List<String> items;
    public int currentIndex;
    public int initialIndex = -1;

    public ListPicker(Context context, String title, String[] itemArray, int index) {
        super(context, title);
        items = new ArrayList<String>();
        items.clear();
        items.addAll(Arrays.asList(itemArray));
        initialIndex = index;
    }
}
