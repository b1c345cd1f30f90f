/*
 * Makes real calls through the ApiClient singleton and waits for their answers. Answer records
 * whichever of onResponse or onFailure fires and opens its latch, and the tests read the failure's
 * message as the error code.
 */
package app.api.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetBindDevInfoDto;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.Response;
import testsupport.AppHost;
import testsupport.AppTestRunner;

/** The cloud client's failure codes, which the screens switch on: a refused session, a cancelled call. */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientTest {

    /** Collects one ResponseCallback answer. */
    static final class Answer<T> implements ResponseCallback<T> {
        /**
         * The count is one, so the first answer, success or failure, releases await.
         */
        final CountDownLatch done = new CountDownLatch(1);
        Response<T> response;
        Throwable failure;

        @Override
        public void onResponse(Response<T> response) {
            this.response = response;
            done.countDown();
        }

        @Override
        public void onFailure(Throwable t) {
            this.failure = t;
            done.countDown();
        }

        Answer<T> await() throws InterruptedException {
            // replies reach the callbacks on the main looper, as on a device
            assertTrue("no answer", AppHost.waitFor(() -> done.getCount() == 0));
            return this;
        }
    }

    @Test
    public void aRefusedSessionReachesTheCallerAsItsCode() throws Exception {
        Answer<Object> answer = new Answer<>();
        // "no-such-session" is a session the server does not know, so the call comes back as a
        // failure whose message is "4100".
        ApiClient.getInstance().getBindDevInfo("no-such-session", new ReqGetBindDevInfoDto(), (ResponseCallback) answer);
        answer.await();
        assertEquals("4100", answer.failure.getMessage());
    }

    @Test
    public void aCancelledCallIs9996() throws Exception {
        Answer<Object> answer = new Answer<>();
        Call<?> call = ApiClient.getInstance().getBindDevInfo("x", new ReqGetBindDevInfoDto(), (ResponseCallback) answer);
        // Cancelling at once, before any reply, still delivers onFailure, with "9996" as its
        // message.
        call.cancel();
        answer.await();
        assertEquals("9996", answer.failure.getMessage());
    }
}
