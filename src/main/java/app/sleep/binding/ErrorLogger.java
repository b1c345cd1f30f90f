/*
 * Rx error action printing the received Throwable's message to standard output; a non-Throwable
 * argument throws ClassCastException.
 */
package app.sleep.binding;

import rx.functions.Action1;

public final class ErrorLogger implements Action1 {
  public static final ErrorLogger INSTANCE = new ErrorLogger();

  @Override
  public final void call(Object obj) {
    Throwable th = (Throwable) obj;
    DeviceModelWhitelist whitelist = DeviceModelWhitelist.instance;
    System.out.println(th.getMessage());
  }
}
