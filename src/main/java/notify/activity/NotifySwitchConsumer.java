/*
 * Observer that mirrors a Boolean value onto the notify screen's sw_notify switch; a null value
 * throws when unboxed for setChecked.
 */
package notify.activity;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity;

public final class NotifySwitchConsumer implements Observer {
    public final NotifyActivity notifyActivity;

    public NotifySwitchConsumer(NotifyActivity notifyActivity) {
        this.notifyActivity = notifyActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.notifyActivity.sw_notify.setChecked((Boolean) obj);
    }
}
