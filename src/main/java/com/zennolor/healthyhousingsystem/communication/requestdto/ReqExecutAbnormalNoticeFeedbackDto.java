/*
 * Sends a user's feedback on an abnormal-breathing notice from a sleep sensor. The constructor
 * creates Params; feedBack is an int, so it goes out as 0 unless it is set.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 睡眠服 异常呼吸消息反馈Dto类
 */
public class ReqExecutAbnormalNoticeFeedbackDto extends ReqBaseDto {

    public class Params{
        //reqUserId
        public String usrId;
        //reqHomeId
        public String homeId;
        //睡眠服ID
        public String sleepSensorDeviceId;
        //反馈
        public int feedBack;
    }
    //params
    public ReqExecutAbnormalNoticeFeedbackDto.Params params;
    //构造函数
    public ReqExecutAbnormalNoticeFeedbackDto() {
        params = new ReqExecutAbnormalNoticeFeedbackDto.Params();
    }
}
