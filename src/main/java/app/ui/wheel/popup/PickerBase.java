/*
 * Shared picker state: title, selected text, listener and context. createView builds the popup
 * content: it inflates the layout, sets the title, binds a mode-2 ListWheelAdapter over the items,
 * chooses the starting item, attaches a PickerSource so SelectTask can update the picker, and
 * wires the confirm button. The adapter is set before setCurrentItem so the wheel has items to
 * position on.
 */
package app.ui.wheel.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.wheel.event.ListWheelAdapter;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.WheelView.WheelView;

public abstract class PickerBase {

    /**
     * 操作栏文本，用于提示用户
     */
    public String title;
    /**
     * 当前选择项文本
     */
    public String selectedText;
    /**
     * 用于和用户确认和回传选择的值
     */
    public Listener listener;
    /**
     * 主题 View 的上下文
     */
    public Context context;

    public PickerBase(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public View createView() {
        // Only ListPicker subclasses work here; any other subclass throws ClassCastException on
        // this cast.
        ListPicker listPicker = (ListPicker) this;
        // 创建通用 View
        View view = LayoutInflater.from(listPicker.context).inflate(R.layout.layout_wheel_popup, null);
        ((TextView) view.findViewById(R.id.pickerbase_title)).setText(listPicker.title);
        // 获取 WheelView 滚轮，并设置适配器
        WheelView pickerWheel = (WheelView) view.findViewById(R.id.pickerbase_wheel);

        // Mode 2 makes the wheel show the list's strings.
        pickerWheel.setSingleAdapter(new ListWheelAdapter(listPicker.items, 2));

        if (listPicker.initialIndex == -1) {
            // 当没有指定初始值时，默认选中中间项
            if (listPicker.items != null && listPicker.items.size() > 0) {
                // Integer division picks the middle, e.g. 5 items give index 2 and 4 items also
                // give 2. With no items, currentIndex stays 0 and selectedText is not set.
                listPicker.currentIndex = listPicker.items.size() / 2;
                listPicker.selectedText = listPicker.items.get(listPicker.currentIndex);
                pickerWheel.setCurrentItem(listPicker.currentIndex);
            }
        } else {
            // 传入值时，选中对应项
            pickerWheel.setCurrentItem(listPicker.initialIndex);
            listPicker.currentIndex = listPicker.initialIndex;
            listPicker.selectedText = listPicker.items.get(listPicker.currentIndex);
        }

        // SelectTask casts the wheel's listener back to PickerSource to reach this picker.
        pickerWheel.setOnItemSelectedListener(new PickerSource(listPicker));

        // 点击事件
        view.findViewById(R.id.pickerbase_confirm).setOnClickListener(new ConfirmClickListener(listPicker));
        return view;
    }

    /**
     * 监听选择项的回调接口
     */
    public interface Listener {
        /**
         * 选中回调
         *
         * @param pickerText 选中项的文本
         * @param index      选中项的索引
         */
        void onItemSelected(String pickerText, int index);

        /**
         * 确认回调
         *
         * @param pickerText 选中项的文本
         * @param index      选中项的索引
         */
        void onItemConfirmed(String pickerText, int index);
    }

}
