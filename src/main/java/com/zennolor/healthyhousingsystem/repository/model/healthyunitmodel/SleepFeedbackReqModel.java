/*
 * Builds a sleep feedback request from a feedback value and an option code, which together decide
 * the point array. The account's home and user come from the Repository singleton when the DTO is
 * built. saveToDataBase does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepFeedbackDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SleepFeedbackReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public String deviceId;
    public String usrId;
    public String homeId;
    public int temFeedBack;


    public int[] point;

    /**
     * Any option other than 1 to 4 leaves point null, unless temFeedBack is 3.
     */
    public SleepFeedbackReqModel(int temFeedBack, int option, String deviceId) {
        this.temFeedBack = temFeedBack;
        // 按选项设置point，temFeedBack为3时固定为{3}
        switch (option){
            case 1:
                this.point = new int[]{1};
                break;
            case 2:
                this.point = new int[]{2};
                break;
            case 3:
                this.point = new int[]{1,2};
                break;
            case 4:
                this.point = new int[]{3};
                break;
        }
        // Runs after the switch, so a temFeedBack of 3 overrides any option. For example, option 3
        // with temFeedBack 3 sends {3} rather than {1,2}.
        if(this.temFeedBack == 3)this.point = new int[]{3};
        this.deviceId = deviceId;
    }

    /**
     * Leaves point null, temFeedBack 0 and deviceId null until the fields are set directly.
     */
    public SleepFeedbackReqModel() {
    }

    /**
     * The point array is handed to the DTO as the same array instance, not a copy.
     */
    public ReqSleepFeedbackDto buildReqStudyFeedbackDto() {
        ReqSleepFeedbackDto req = new ReqSleepFeedbackDto();
        req.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        req.params.usrId = Repository.getInstance().accountInfo.userId;
        req.params.deviceId = this.deviceId;
        req.params.temFeedBack = this.temFeedBack;
        req.params.point = this.point;
        return req;
    }

    @Override
    public void saveToDataBase() {
    }
}
