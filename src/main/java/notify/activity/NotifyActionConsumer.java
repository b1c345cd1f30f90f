/*
 * Observer of an Integer action for the notify screen. A value of -1 marks every notice read,
 * refreshes the list and sets the notify count to zero; any other non-zero value opens that
 * notice.
 */
package notify.activity;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;

import java.util.Objects;

public final class NotifyActionConsumer implements Observer {
    public final NotifyActivity notifyActivity;

    public NotifyActionConsumer(NotifyActivity notifyActivity) {
        this.notifyActivity = notifyActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        NotifyActivity notifyActivity = this.notifyActivity;
        Integer num = (Integer) obj;
        Objects.requireNonNull(notifyActivity);
        // Zero is ignored, and a null value throws on unboxing.
        if (num.intValue() == -1) {
            NotifyManager.INSTACNE.readAll();
            notifyActivity.notifyAdapter.notifyDataSetChanged();
            notifyActivity.viewModel.setNotifyCount(0);
        } else if (num.intValue() != 0) {
            NotifyManager.INSTACNE.open(notifyActivity, num);
        }
    }
}
