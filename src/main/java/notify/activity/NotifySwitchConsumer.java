package notify.activity;

import c.o.s_2;

import com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity;

/**
 * Mirrors an observed Boolean onto the notify switch. A null value throws when unboxed.
 */
public final class NotifySwitchConsumer implements s_2 {
    public final NotifyActivity notifyActivity;

    public NotifySwitchConsumer(NotifyActivity notifyActivity) {
        this.notifyActivity = notifyActivity;
    }

    @Override
    public final void a(Object obj) {
        this.notifyActivity.sw_notify.setChecked((Boolean) obj);
    }
}
