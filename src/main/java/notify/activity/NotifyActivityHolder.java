/*
 * Adapter listener that only keeps a reference to the notify screen, which AlertConfirmListener
 * reads to reach its view model.
 */
package notify.activity;

import com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity;

import app.control.adapter.NotifyAdapter;

public class NotifyActivityHolder implements NotifyAdapter.NotifyListener {
  public final NotifyActivity activity;

  public NotifyActivityHolder(NotifyActivity paramNotifyActivity) {
    this.activity = paramNotifyActivity;
  }
}
