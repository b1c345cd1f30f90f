/*
 * Handles the delete icon on a notification row by showing an OK and cancel confirmation dialog
 * built from string resources. The deletion itself is left to AlertConfirmListener, which receives
 * the activity holder and the item's noticeId. The adapter's listener must be a
 * NotifyActivityHolder.
 */
package app.control.adapter;

import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import notify.activity.AlertConfirmListener;
import notify.activity.NotifyActivityHolder;

public class NotifyDeleteListener implements View.OnClickListener {
    public final NotifyAdapter adapter;
    public final NotifyManager.NotifyListInfo item;

    public NotifyDeleteListener(NotifyAdapter adapter, NotifyManager.NotifyListInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        NotifyAdapter.NotifyListener listener = adapter.listener;
        // Carries the notice id, not the list position, to the confirm handler.
        int position = item.noticeId;
        NotifyActivityHolder holder = (NotifyActivityHolder) listener;
        // 弹出删除确认对话框
        AlertDialogUtil.getInstance().showTypedDialog(
                holder.activity,
                null,
                holder.activity.getString(R.string.action_hint_confirm),
                holder.activity.getString(R.string.notify_delete_hint),
                holder.activity.getString(R.string.no),
                AlertDialogUtil.AlertDialogType.Message_Ok_Cancel,
                new AlertConfirmListener(holder, position)
        );
    }
}
