package app.ui.wheel.event;

/**
 * 候选项接口
 */
public interface PickerItem {
    /**
     * 候选项文本回调
     *
     * @return 返回显示的文本
     */
    String getPickerViewText();
}
