/*
 * Rx error action for an unbind: it ignores the Throwable and, when a callback is present, reports
 * failure code "-1" to the callback's listener through MathUtil.notifyFailure.
 */
package app.sleep.binding;

import app.sleep.ssl.UnbindCallback;

import app.util.MathUtil;

import rx.functions.Action1;

public final class UnbindErrorHandler implements Action1 {
  public final UnbindCallback callback;

  @Override
  public final void call(Object obj) {
    UnbindCallback unbindCallback = this.callback;
    Throwable th = (Throwable) obj;

      if(unbindCallback != null)
        MathUtil.notifyFailure("-1", unbindCallback.listener());

}

  public UnbindErrorHandler(UnbindCallback callback) {
    this.callback = callback;
  }
}
