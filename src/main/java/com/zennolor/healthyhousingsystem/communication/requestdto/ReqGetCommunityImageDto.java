/*
 * Request for the community image of a home. resolution is a boxed Integer and stays null unless
 * the caller picks a value.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 获得社区图片
 */
public class ReqGetCommunityImageDto extends ReqBaseDto {
    public class Params{
        //用户ID
        public String usrId;
        //家庭ID
        public String homeId;
        //解析度
        public Integer resolution;

    }
    //params
    public ReqGetCommunityImageDto.Params params;
    //构造函数
    public ReqGetCommunityImageDto() {
        params = new ReqGetCommunityImageDto.Params();
    }
}
