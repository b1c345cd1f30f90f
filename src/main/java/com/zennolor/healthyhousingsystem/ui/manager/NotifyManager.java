/*
 * Keeps the notification list behind a single enum instance. init turns a server response into
 * rows, attaches sensor device ids from the map that updateDeviceId fills, records unread ids,
 * then sorts and adds date header rows. open and delete change the shared list and unread set.
 * They push changes to the screen through notifyCallBack, which is cast to
 * AbnormalNoticeFeedbackSender, so that callback must be set before either is called.
 */
package com.zennolor.healthyhousingsystem.ui.manager;

import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNotifyListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetNotifyListResModel;
import com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.utils.TimeUtil;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import notify.activity.AbnormalNoticeFeedbackSender;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The single constant makes one shared instance, so every caller reads and changes the same list,
 * unread set and device map.
 */
public enum NotifyManager {
    INSTACNE;

    /**
     * One class serves two row kinds: notice rows from the five-argument constructor, and date
     * header rows from the label-only constructor, which keep noticeId -1 and a null noticeTime.
     */
    public static class NotifyListInfo{
        /**
         * Header rows keep this default, so a lookup by a real notice id passes over them.
         */
        public Integer noticeId = -1;

        public Integer noticeType;

        public Long noticeTime;

        public boolean alreadyRead;

        public ResGetNotifyListDto.NotifyListInfoAddDate addData;

        public String dateLabel;

        /**
         * 睡眠传感器设备ID。
         */
        public String deviceId;

        /**
         * dateLabel and deviceId are left unset here and filled in later by initTime and by init
         * or updateDeviceId.
         */
        public NotifyListInfo(Integer noticeId, Integer noticeType, Long noticeTime, boolean alreadyRead, ResGetNotifyListDto.NotifyListInfoAddDate addData) {
            this.noticeId = noticeId;
            this.noticeType = noticeType;
            this.noticeTime = noticeTime;
            this.alreadyRead = alreadyRead;
            this.addData = addData;
        }

        public NotifyListInfo(String dateLabel) {
            this.dateLabel = dateLabel;
        }
    }

    public NotifyCallBack notifyCallBack;

    /**
     * Holds notice rows and date header rows mixed together in display order, so a position in
     * this list is also an adapter position.
     */
    public List<NotifyListInfo> notifyListInfos = new ArrayList<>();

    /**
     * Ids of rows not yet read; its size is the count passed to setNotifyCount.
     */
    public Set<Integer> unReadMessage = new HashSet<>();

    /**
     * Maps a pleasant-sleep id to a sleep sensor device id; it is filled only by updateDeviceId
     * and read by init.
     */
    private final Map<Integer, String> idDeviceIds = new HashMap<>();

    public interface NotifyCallBack{
    }

    private String[] texts;

    /**
     * Sorts newest first, then walks from the oldest row upward. It inserts a header below a row
     * whenever that row's label differs from the label of the row beneath it, and finally adds a
     * header at the top.
     */
    private void initTime(){
        if(notifyListInfos.size() == 0){
            return;
        }
        notifyListInfos.sort(new Comparator<NotifyListInfo>() {
            @Override
            public int compare(NotifyListInfo o, NotifyListInfo t1) {
                // The arguments are swapped against natural order, so larger (later) times come
                // first.
                return Long.compare(t1.noticeTime, o.noticeTime);
            }
        });
        String dateFormat = TimeUtil.INSTANCE.getNotifyDateFormat(notifyListInfos.get(notifyListInfos.size() - 1).noticeTime);
        // Going downward means inserting at i + 1 never shifts the rows still to visit. Trace for
        // A and B today and C yesterday: A,B,C, then a header(yesterday) goes before C, then
        // header(today) at 0, giving H(today),A,B,H(yesterday),C.
        for (int i = notifyListInfos.size() - 1; i >= 0; i--) {
            String thisDateFormat = TimeUtil.INSTANCE.getNotifyDateFormat(notifyListInfos.get(i).noticeTime);
            notifyListInfos.get(i).dateLabel = thisDateFormat;
            if(!thisDateFormat.equals(dateFormat)){
                // The new header takes the label of the row now at i + 1, which is the older group
                // that just ended.
                notifyListInfos.add(i + 1, new NotifyListInfo(notifyListInfos.get(i + 1).dateLabel));
            }
            dateFormat = thisDateFormat;
        }
        notifyListInfos.add(0, new NotifyListInfo(notifyListInfos.get(0).dateLabel));
    }

    /**
     * noticeId must be in the list; the row is marked read and redrawn before the dialog opens,
     * and the dialog is chosen by noticeType.
     */
    public void open(Context context, int noticeId) {
        int index = getIndex(noticeId);
        isRead(noticeId);
        ((AbnormalNoticeFeedbackSender) notifyCallBack).notifyActivity.viewModel.setNotifyCount(INSTACNE.unReadMessage.size());
        ((AbnormalNoticeFeedbackSender) notifyCallBack).notifyActivity.notifyAdapter.notifyItemRangeChanged(index, 1);

        int type = notifyListInfos.get(index).noticeType;
        AlertDialogUtil dialogUtil = AlertDialogUtil.getInstance();
        String title = context.getString(R.string.msg_title_confirmation);
        String text;
        switch (type){
            // The device id here comes from the pleasant-sleep manager, not from the row's own
            // deviceId field.
            case 1: // 跳转到睡眠设置。
                text = context.getString(R.string.apply_new_settings);
                String backText = context.getString(R.string.apply_new_settings_remind);
                String okText = context.getString(R.string.apply_now);
                dialogUtil.showTypedDialog(context, title, text, okText, backText, AlertDialogUtil.AlertDialogType.Title_Message_OK_Cancel, new AlertDialogUtil.ConfirmCallback() {
                    @Override
                    public void onPositive(AlertDialog alertDialog) {
                        String pleasantSleepName = notifyListInfos.get(index).addData.pleasantSleepName;
                        Integer pleasantSleepId = notifyListInfos.get(index).addData.pleasantSleepId;
                        AbnormalNoticeFeedbackSender sender = (AbnormalNoticeFeedbackSender) notifyCallBack;
                        String deviceId = DataManager.instance.getPleasantSleepManager().getPleasantSleepDeviceId(pleasantSleepId);
                        NotifyActivity activity = sender.notifyActivity;
                        activity.viewModel.gotoSleepSetting(activity, pleasantSleepName, deviceId);
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                break;
            // Both buttons send feedback for the same pleasant-sleep id and row device id; only
            // the accepted flag differs.
            case 2: // 发送反馈，确认为采纳，取消为不采纳。
                text = context.getString(R.string.acceptance_rate);
                String backTxt = context.getString(R.string.manual_setting);
                String nextTxt = context.getString(R.string.manual_setting_cancel);
                dialogUtil.showTypedDialog(context, title, text, backTxt, nextTxt, AlertDialogUtil.AlertDialogType.Title_Message_OK_Cancel_NoCancelBack, new AlertDialogUtil.ConfirmCallback() {
                    @Override
                    public void onPositive(AlertDialog alertDialog) {
                        int pleasantSleepId = notifyListInfos.get(index).addData.pleasantSleepId;
                        String deviceId = notifyListInfos.get(index).deviceId;
                        ((AbnormalNoticeFeedbackSender) notifyCallBack).sendFeedback(pleasantSleepId, true, deviceId);
                    }

                    @Override
                    public void onNegative() {
                        int pleasantSleepId = notifyListInfos.get(index).addData.pleasantSleepId;
                        String deviceId = notifyListInfos.get(index).deviceId;
                        ((AbnormalNoticeFeedbackSender) notifyCallBack).sendFeedback(pleasantSleepId, false, deviceId);
                    }
                });
                break;
            // Shows only an OK button; neither callback does anything.
            case 3: // 仅提示。
                text = context.getString(R.string.unable_to_apply_suggestion);
                String cancel = context.getString(R.string.ok);
                dialogUtil.showTypedDialog(context, title, text, cancel, "", AlertDialogUtil.AlertDialogType.Title_Message_OK, new AlertDialogUtil.ConfirmCallback() {
                    @Override
                    public void onPositive(AlertDialog alertDialog) {

                    }

                    @Override
                    public void onNegative() {
                    }
                });
            default:
                break;
        }
    }

    /**
     * Header rows are marked read too; the adapter and unread count are not refreshed here.
     */
    public void readAll(){
        unReadMessage.clear();
        for (int i = 0; i < notifyListInfos.size(); i++) {
            notifyListInfos.get(i).alreadyRead = true;
        }
    }

    public void setNotifyCallBack(NotifyCallBack notifyCallBack) {
        this.notifyCallBack = notifyCallBack;
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
    }

    /**
     * Looks up the position itself, so callers pass an id, not an index.
     */
    public void isRead(int noticeId){
        int index = getIndex(noticeId);
        notifyListInfos.get(index).alreadyRead = true;
        unReadMessage.remove(noticeId);
    }

    /**
     * Leaves the device map and texts in place, so a later init still sees them.
     */
    public void clear(){
        INSTACNE.unReadMessage.clear();
        INSTACNE.notifyListInfos.clear();
    }

    /**
     * A linear search that returns the first match, or -1 when the id is absent.
     */
    public int getIndex(int noticeId){
        for (int i = 0; i < notifyListInfos.size(); i++) {
            if(notifyListInfos.get(i).noticeId == noticeId){
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the list from scratch each call. Header rows are added by initTime only after all
     * notice rows are in.
     */
    public void init(Context context, GetNotifyListResModel model) {
        notifyListInfos.clear();
        unReadMessage.clear();
        for (ResGetNotifyListDto.NotifyListInfo notifyListInfo : model.notifyList) {
            NotifyListInfo notifyListInfo1 = new NotifyListInfo(notifyListInfo.noticeId, notifyListInfo.noticeType, notifyListInfo.noticeTime, notifyListInfo.noticeAlreadyReadStatus == 1, notifyListInfo.addData);
            // While the map is empty deviceId stays null; once it has entries, an unmapped
            // pleasant-sleep id gets "" instead.
            if(!(idDeviceIds.size() == 0)){
                if(idDeviceIds.containsKey(notifyListInfo1.addData.pleasantSleepId)){
                    notifyListInfo1.deviceId = idDeviceIds.get(notifyListInfo1.addData.pleasantSleepId);
                }else{
                    notifyListInfo1.deviceId = "";
                }
            }
            notifyListInfos.add(notifyListInfo1);
            if(!notifyListInfo1.alreadyRead){
                unReadMessage.add(notifyListInfo1.noticeId);
            }
        }

        initTime();

        // The options array is loaded once; later calls keep the texts already set.
        if(texts == null || texts.length == 0){
            setTexts(context.getResources().getStringArray(R.array.options));
        }
    }

    /**
     * Before removing, this finds the contiguous run of rows sharing the deleted row's label, from
     * its header (starIndex) to its last row (endIndex).
     */
    public void delete(Integer noticeId){
        int index = getIndex(noticeId);

        String DateLabel = notifyListInfos.get(index).dateLabel;
        int starIndex = -1;
        int endIndex = -1;
        for (int i = 0; i < notifyListInfos.size(); i++) {
            String dataLabel1 = notifyListInfos.get(i).dateLabel;
            if(dataLabel1.equals(DateLabel)){
                if(starIndex == -1){
                    starIndex = i;
                }else {
                    endIndex = i;
                }
            }else if(starIndex != -1){
                // Stops at the end of the first matching run, so an equal label further down is
                // not counted.
                break;
            }
        }

        notifyListInfos.remove(index);
        ((AbnormalNoticeFeedbackSender) notifyCallBack).notifyActivity.notifyAdapter.notifyItemRangeRemoved(index, 1);
        unReadMessage.remove(noticeId);
        ((AbnormalNoticeFeedbackSender) notifyCallBack).notifyActivity.viewModel.setNotifyCount(INSTACNE.unReadMessage.size());

        // 该日期下只剩日期标题时，删除标题。
        if(endIndex - starIndex == 1){
            notifyListInfos.remove(starIndex);
            ((AbnormalNoticeFeedbackSender) notifyCallBack).notifyActivity.notifyAdapter.notifyItemRangeRemoved(starIndex, 1);
        }
    }

    /**
     * A null argument returns early and keeps the previous map. Otherwise the map is replaced and
     * every current row is updated.
     */
    public void updateDeviceId(ArrayList<PleasantSleepSettingInfoModel> notifyModel) {
        if(notifyModel == null){
            return;
        }
        idDeviceIds.clear();
        for (PleasantSleepSettingInfoModel model : notifyModel) {
            idDeviceIds.put(model.pleasantSleepId, model.sleepSensorDeviceId);
        }

        if(notifyListInfos != null && notifyListInfos.size() != 0){
            for (NotifyListInfo notifyListInfo : notifyListInfos) {
                // Header rows have no addData, so they get "", as do rows whose pleasant-sleep id
                // is not in the new map.
                if (notifyListInfo.addData != null && notifyListInfo.addData.pleasantSleepId != null && idDeviceIds.containsKey(notifyListInfo.addData.pleasantSleepId)) {
                    notifyListInfo.deviceId = idDeviceIds.get(notifyListInfo.addData.pleasantSleepId);
                } else {
                    new Gson().toJson(notifyModel);
                    new Gson().toJson(notifyListInfo);
                    notifyListInfo.deviceId = "";
                }
            }
        }
    }
}
