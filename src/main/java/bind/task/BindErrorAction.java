/*
 * Prints an Rx error's stack trace, then reports it to the bind logic as a bind error prefixed
 * with "basicBind:".
 */
package bind.task;

import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;

import rx.functions.Action1;

public class BindErrorAction implements Action1<Throwable> {
    public final AbstractBindLogic logic;

    public BindErrorAction(AbstractBindLogic logic) {
        this.logic = logic;
    }

    @Override
    public void call(Throwable throwable) {
        throwable.printStackTrace();
        logic.onBindError("basicBind:" + throwable.getMessage());
    }
}
