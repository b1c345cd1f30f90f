/*
 * Callback that receives either a single success value or a failure throwable.
 */
package app.bind.module.listener;

public interface BindCallback<T> {
    void onSuccess(T mParams);

    void onFailed(Throwable mParams);
}
