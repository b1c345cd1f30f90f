/*
 * Interface with a single callback, sucess, that takes an int index.
 */
package com.calsalio.basic.base.helper;

/**
 * Told once after the platform host was switched, with the chosen entry's index.
 */
public interface INetWorkChangeCallback {
    void sucess(int index);
}
