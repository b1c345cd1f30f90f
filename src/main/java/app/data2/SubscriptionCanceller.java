/*
 * A Consumer that cancels a Retrofit Call once it has been executed and leaves unexecuted calls
 * alone.
 */
package app.data2;

import java.util.function.Consumer;

import retrofit2.Call;

public final class SubscriptionCanceller implements Consumer {
    /**
     * One shared instance can serve every use, since the class holds no per-call state.
     */
    public static final SubscriptionCanceller INSTANCE = new SubscriptionCanceller();

    public SubscriptionCanceller() {
    }

    @Override
    public final void accept(Object call) {
        Call c = (Call) call;
        int DEFAULT_VALUE = HealthDataRepository.DEFAULT_VALUE;
        if (c.isExecuted()) {
            c.cancel();
        }

    }
}
