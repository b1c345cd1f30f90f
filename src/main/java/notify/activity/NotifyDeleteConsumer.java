/*
 * Observer of an Integer delete signal for the notify screen. A value of -1 clears all notices
 * through NotifyManager, refreshes the adapter and sets the notify count to zero. Any other
 * non-zero value deletes that one notice.
 */
package notify.activity;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;

import java.util.Objects;

public final class NotifyDeleteConsumer implements Observer {
    public final NotifyActivity notifyActivity;

    public NotifyDeleteConsumer(NotifyActivity notifyActivity) {
        this.notifyActivity = notifyActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NotifyActivity notifyActivity = this.notifyActivity;
        Integer num = (Integer) obj;
        Objects.requireNonNull(notifyActivity);
        if (num.intValue() == -1) {
            NotifyManager.INSTACNE.clear();
            notifyActivity.notifyAdapter.notifyDataSetChanged();
            notifyActivity.viewModel.setNotifyCount(0);
        } else if (num.intValue() != 0) {
            NotifyManager.INSTACNE.delete(num);
        }
    }
}
