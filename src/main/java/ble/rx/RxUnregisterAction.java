/*
 * Action1 wrapper that, on each call, first unregisters its key from the holder's RxManage and
 * then passes the value to the wrapped action.
 */
package ble.rx;

import rx.functions.Action1;

public class RxUnregisterAction implements Action1<Object> {
    public final RxHolder holder;
    public final String key;
    public final Action1 action;

    public RxUnregisterAction(RxHolder holder, String key, Action1 action) {
        this.holder = holder;
        this.key = key;
        this.action = action;
    }

    @Override
    public void call(Object value) {
        holder.rxManage.unregister(key);
        action.call(value);
    }
}
