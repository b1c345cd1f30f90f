package com.calsalio.module.api;

/**
     * 注册流程
     */
    public enum HeTDevRegisterApi$RegisterStep {
        /**
         * Reordering these constants changes ordinal() and compareTo results for every one of
         * them.
         */
        GETBINDCONFIG,//获取绑定配置信息
        BIND,//发送绑定命令
        GETBINDSTATE,//获取绑定状态
        WAIT,//等待用户操作
        EXIT//流程结束，成功或者失败还是取消
    }
