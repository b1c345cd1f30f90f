/*
 * Handles a tap on one notification row; rows already read do nothing. For an unread notice of
 * type 3, the view model's setNoticeAlreadyRead is called right away. Any other type is marked
 * only when the pleasant-sleep entry named by addData.pleasantSleepId exists and has a non-empty
 * sleepSensorDeviceId. Otherwise an OK-only message dialog is shown and the notice is not marked.
 */
package app.control.adapter;

import android.app.Activity;
import android.view.View;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.data.model.DeviceEntry;
import notify.activity.NotifyActivityHolder;

public class NotifyClickListener implements View.OnClickListener {

        public final NotifyAdapter adapter;
        public final NotifyManager.NotifyListInfo notifyItem;

        public NotifyClickListener(NotifyAdapter notifyAdapter, NotifyManager.NotifyListInfo notifyListInfo) {
            this.adapter=notifyAdapter;
            this.notifyItem=notifyListInfo;
        }

        @Override
        public void onClick(View v) {

            //Click the item
            if (!notifyItem.alreadyRead) {

                // The adapter's listener must be a NotifyActivityHolder, which supplies the
                // activity; any other type makes this cast throw.
                NotifyActivityHolder activityHolder = (NotifyActivityHolder) adapter.listener;
                int noticeId = notifyItem.noticeId;
                // The notice is marked read at the cloud, then opened (NotifyActionConsumer). Type 3 always;
                // other types only when their sleep setting has at least one device.
                if (notifyItem.noticeType.intValue() == 3) {
                    NotifyActivity notifyActivity = activityHolder.activity;
                    notifyActivity.viewModel.setNoticeAlreadyRead(noticeId, notifyActivity);
                } else {
                    DataManager dataManager = DataManager.instance;
                    Integer pleasantSleepId = notifyItem.addData.pleasantSleepId;
                    DeviceEntry entry = dataManager.getPleasantSleepRepository().findBySleepId(pleasantSleepId);
                    // A missing entry and an empty device id both lead to the message dialog.
                    // Because && short-circuits, isEmpty runs only on an entry that was found.
                    if (entry != null && !entry.sleepSensorDeviceId.isEmpty()) {
                        NotifyActivity notifyActivity = activityHolder.activity;
                        notifyActivity.viewModel.setNoticeAlreadyRead(noticeId, notifyActivity);
                    } else {
                        // No devices for this sleep setting: show a message instead
                        AlertDialogUtil util = AlertDialogUtil.getInstance();
                        Activity activity = activityHolder.activity;
                        String message = activity.getString(2131755533);
                        String okText = activityHolder.activity.getString(2131755726);
                        // The title and negative text are empty, and Message_Ok is the type. A
                        // null callback is passed, so this code gets nothing back from the dialog.
                        util.showTypedDialog(activity, "", message, okText, "", AlertDialogUtil.AlertDialogType.Message_Ok, null);
                    }
                }
            }
        }
    }
