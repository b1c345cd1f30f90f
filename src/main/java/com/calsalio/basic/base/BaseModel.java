package com.calsalio.basic.base;

/**
 * The model of a BaseActivity screen (marker for its generic argument).
 */
public interface BaseModel {
}
