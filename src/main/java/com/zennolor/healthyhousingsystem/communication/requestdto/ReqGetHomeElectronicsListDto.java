/*
 * Request for the list of home electronics of a user; Params, built in the constructor, carries
 * only the user id.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetHomeElectronicsListDto extends ReqBaseDto {
    public class Params {
        //用户ID
        public String usrId;
    }

    //params
    public ReqGetHomeElectronicsListDto.Params params;

    //构造函数
    public ReqGetHomeElectronicsListDto() {
        params = new ReqGetHomeElectronicsListDto.Params();
    }
}
