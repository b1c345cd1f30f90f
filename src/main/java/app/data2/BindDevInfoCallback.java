/*
 * Handles the bind-device-info reply as one of several requests that share one-element arrays. The
 * body is put into a shared slot and a shared pending counter is decremented. When the counter
 * reaches zero, the device list is built from the bind info and sleep sensor results and
 * delivered. A failure pins the counter high and reports the error.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepSensorListDto;
import app.data.api.ResponseCallback;

/**
 * Callback for bind device info to sleeping sensor
 */
public class BindDevInfoCallback implements ResponseCallback<ResGetBindDevInfoDto> {
    public final HealthDataRepository healthHub;
    public final ResGetBindDevInfoDto[] bindDevInfoDtos;
    /**
     * Shared with sibling callbacks through a one-element array. For example, starting at 2,
     * whichever of two replies arrives second brings it to 0 and triggers the build.
     */
    public final int[] pendingCounter;
    public final ResponseCallback callback;
    public final ResGetSleepSensorListDto[] sleepSensorDtos;

    public BindDevInfoCallback(final HealthDataRepository healthHub, final ResGetBindDevInfoDto[] bindDevInfoDtos, final int[] completeCount, final ResponseCallback callback, final ResGetSleepSensorListDto[] sleepDeviceDtos) {
        this.healthHub = healthHub;
        this.bindDevInfoDtos = bindDevInfoDtos;
        this.pendingCounter = completeCount;
        this.callback = callback;
        this.sleepSensorDtos = sleepDeviceDtos;
    }

    @Override
    public void onResponse(retrofit2.Response<ResGetBindDevInfoDto> response) {
        // The body is stored before the decrement so it is in place when the count reaches zero.
        this.bindDevInfoDtos[0] = response.body();

        this.pendingCounter[0]--;
        // Uses <= 0, so extra arrivals past zero also build and deliver a list.
        if (this.pendingCounter[0] <= 0) {
            callback.onResponse(retrofit2.Response.success(HealthDataRepository.buildDeviceList(healthHub, this.bindDevInfoDtos[0], this.sleepSensorDtos[0])));
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Keep the success path from firing once a request has failed
        this.pendingCounter[0] = Integer.MAX_VALUE;
        // The error message goes to RequestTimeouts before the caller hears of the failure.
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        callback.onFailure(throwable);
    }
}
