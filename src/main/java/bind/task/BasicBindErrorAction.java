/*
 * Reports an Rx error to the bind logic as a bind error whose message is the throwable's message
 * prefixed with "basicBind:".
 */
package bind.task;

import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;

import rx.functions.Action1;

public class BasicBindErrorAction implements Action1<Throwable> {
    public final AbstractBindLogic logic;

    public BasicBindErrorAction(AbstractBindLogic logic) {
        this.logic = logic;
    }

    @Override
    public void call(Throwable throwable) {
        logic.onBindError("basicBind:" + throwable.getMessage());
    }
}
