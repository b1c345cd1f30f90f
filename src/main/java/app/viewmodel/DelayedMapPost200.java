/*
 * Runs on its own thread, waits 200 ms and then posts the error map to the view model's
 * errorMessages. postValue hands the map to observers on the main thread.
 */
package app.viewmodel;

import java.util.Map;

public final class DelayedMapPost200 implements Runnable {
    public final NoticeViewModel viewModel;
    public final Map errorMap;

    public DelayedMapPost200(NoticeViewModel viewModel, Map errorMap) {
        this.viewModel = viewModel;
        this.errorMap = errorMap;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(200L);
            viewModel.errorMessages.postValue(errorMap);
        } catch (InterruptedException iException) {
            // If the sleep is interrupted, the map is never posted and the thread ends with an
            // unchecked exception.
            throw new RuntimeException(iException);
        }
    }
}
