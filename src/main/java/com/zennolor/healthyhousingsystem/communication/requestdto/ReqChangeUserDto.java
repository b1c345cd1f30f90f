/*
 * Request to switch the user: the constructor creates Params, which holds the requesting user id
 * and the scanned QR code text.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 切换用户
 */
public class ReqChangeUserDto extends ReqBaseDto {
    public class Params{
        //请求用户id
        public String usrId;
        //QRcode信息
        public String qrCodeStr;
    }
    //params
    public ReqChangeUserDto.Params params;
    //构造函数
    public ReqChangeUserDto() {
        params = new ReqChangeUserDto.Params();
    }
}
