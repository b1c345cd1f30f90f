/*
 * Item source for a wheel, giving the item at an index and the item count.
 */
package app.ui.wheel.event;

/**
 * 滚轮适配器
 */
public interface WheelAdapter<T> {
    Object getItem(int index);

    int getItemCount();
}
