/*
 * Callback receiving a typed result, a completion signal and message models.
 */
package app.ap.event;

import com.calsalio.bind.logic.api.bind.modules.ap.msg.MessgeModel;

/**
 * 类描述：消息回调
 *
 *
 */

public interface MessageCallback<T> {

    void onResult(T t);

    void onComplete();

    void onMessage(MessgeModel message);
}
