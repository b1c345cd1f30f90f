/*
 * Base class for request models, holding only a public isBackgroundInvoke flag that defaults to
 * false.
 */
package com.zennolor.healthyhousingsystem.repository.model;

/**
 * 请求数据Model基类
 */
public class BaseReqModel {
    public boolean isBackgroundInvoke = false;
}
