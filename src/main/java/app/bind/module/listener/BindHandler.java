/*
 * Abstract handler given a device to bind, or a device together with its error; both methods
 * return a boolean.
 */
package app.bind.module.listener;

public abstract class BindHandler<T> {

    public abstract boolean onBind(T mParams);

    public abstract boolean onError(T mParams, Throwable e);
}
