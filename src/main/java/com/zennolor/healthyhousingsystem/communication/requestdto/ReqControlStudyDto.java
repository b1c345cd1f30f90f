/*
 * Request for a device control operation on a pleasant-sleep entry of a home, built with an empty
 * Params in the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 设备控制
 * Dto类
 */
public class ReqControlStudyDto extends ReqBaseDto{
    /**
     * pleasantSleepId and operType are primitive ints, so each goes out as 0 unless the caller
     * sets it.
     */
    public class Params{
        /**
         * ユーザのID
         */
        public String usrId;

        /**
         * homeId
         */
        public String homeId;

        /**
         * プレザントスリープID
         */
        public int pleasantSleepId ;

        /**
         * 操作种类
         */
        public int operType;

    }

    //params
    public Params params;

    //构造函数
    public ReqControlStudyDto() {
        params = new Params();
    }
}
