/*
 * Request to delete a notice of a user's home, chosen by the int noticeId. The class also declares
 * the constant ALL, which holds -1, and the constructor creates Params.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 单个消息删除
 */
public class ReqDelNoticeDto extends ReqBaseDto {
    //削除.清空
    public static final int ALL = -1;
    public class Params{
        //用户id
        public String usrId;
        //家庭id
        public String homeId;
        //消息ID
        public int noticeId;
    }
    //params
    public ReqDelNoticeDto.Params params;
    //构造函数
    public ReqDelNoticeDto() {
        params = new ReqDelNoticeDto.Params();
    }
}
