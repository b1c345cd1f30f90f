/*
 * Interface with a single callback, sucess, that takes no argument.
 */
package com.calsalio.basic.base.helper;

/**
 * Told once after the platform host was switched.
 */
public interface INetWorkChangeListener {
    void sucess();
}
