/*
 * Handles the sleep sensor list answer while sharing single-slot arrays with other callbacks: one
 * for the sensor list, one for the bound device info and one for the pending-request count.
 * Whichever callback brings the count to zero combines both shared slots through
 * HealthDataRepository.buildDeviceList and reports the result. A fatal error instead reports the
 * failure and blocks any later report.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDeviceListResModel;

import app.data.api.ResponseCallback;

/**
 * Receives the sleep sensor list and reports the health device list once all pending requests are done.
 */

public class SleepSensorListCallback implements ResponseCallback<ResGetSleepSensorListDto> {
    public final HealthDataRepository repository;
    public final ResGetSleepSensorListDto[] listDto;
    public final int[] requestCount;
    public final ResponseCallback callback;
    public final ResGetBindDevInfoDto[] deviceDto;

    public SleepSensorListCallback(HealthDataRepository repository, ResGetSleepSensorListDto[] listDto, int[] requestCount, ResponseCallback callback, ResGetBindDevInfoDto[] deviceDto) {
        this.repository = repository;
        this.listDto = listDto;
        this.requestCount = requestCount;
        this.callback = callback;
        this.deviceDto = deviceDto;
    }

    @Override
    public void onResponse(retrofit2.Response<ResGetSleepSensorListDto> responseDto) {
        // The body goes into the shared slot, so whichever callback finishes last can combine it
        // with deviceDto[0].
        listDto[0] = responseDto.body();
        requestCount[0]--;

        if (requestCount[0] <= 0) {
            GetHealthDeviceListResModel model = HealthDataRepository.buildDeviceList(repository, deviceDto[0], listDto[0]);
            callback.onResponse(retrofit2.Response.success(model));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // The raw message is handled here, and isFatalError below handles it again after stripping
        // brackets and spaces.
        RequestTimeouts.handleErrorCode(t.getMessage());
        // The model is built before entering the lock, from whatever the slots hold at that
        // moment; this failed request leaves listDto[0] as it was.
        GetHealthDeviceListResModel model = HealthDataRepository.buildDeviceList(repository, deviceDto[0], listDto[0]);
        synchronized (repository.lock) {
            // Fatal errors fail the whole batch once; other errors only count the request as done.
            if (RequestTimeouts.isFatalError(t)) {
                if (repository.hasRetriesLeft(requestCount)) {
                    // Integer.MAX_VALUE keeps the count from reaching zero again, so no later
                    // callback reports success after the failure.
                    requestCount[0] = Integer.MAX_VALUE;
                    RequestTimeouts.handleErrorCode(t.getMessage());
                    callback.onFailure(t);
                }
            } else if (--requestCount[0] <= 0) {
                callback.onResponse(retrofit2.Response.success(model));
            }
        }
    }
}
