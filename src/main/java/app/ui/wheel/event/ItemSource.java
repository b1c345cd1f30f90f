package app.ui.wheel.event;

/**
 * WheelView选中事件监听器
 */
public interface ItemSource {
}
