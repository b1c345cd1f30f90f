/*
 * A Consumer that passes its stored Throwable to onFailure of each ResponseCallback it is given;
 * an argument of any other type throws ClassCastException.
 */
package app.net.result;

import app.data.api.ResponseCallback;

import java.util.function.Consumer;

public final class FailureConsumer implements Consumer {
    public final Throwable error;

    public FailureConsumer(Throwable error) {
        this.error = error;
    }

    @Override
    public final void accept(Object o) {
        ((ResponseCallback) o).onFailure(this.error);
    }
}
