/*
 * First binding step: sends the requesting user id and the scanned QR code text so the home id can
 * be checked.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 绑定第一步 检查homeId之请求内容
 */
public class ReqCheckHomeIdQrCodeDto extends ReqBaseDto{
    public class Params{
        //请求用户id
        public String usrId;
        //QRcode信息
        public String qrCodeStr;
    }
    //params
    public ReqCheckHomeIdQrCodeDto.Params params;
    //构造函数
    public ReqCheckHomeIdQrCodeDto() {
        params = new ReqCheckHomeIdQrCodeDto.Params();
    }
}
