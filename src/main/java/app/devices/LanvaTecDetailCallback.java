/*
 * Handles the detail reply for one lighting gateway in a batch of requests that share one pending
 * counter and one gateway list. A reply updates its own gateway entry and decrements the shared
 * counter. The reply that brings the counter to zero posts the whole list to the
 * LightingGwLiveData singleton. A failure marks the gateway as newly registered, counts toward
 * completion and also posts an error.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import app.data.api.ResponseCallback;
import app.config.LightingGwLiveData;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LanvaTecDetailCallback implements ResponseCallback<GetLanvaTecInfoResModel> {
    public final LanvaTecViewModel viewModel;
    public final LightingGwModel lightingGw;
    /**
     * Shared one-element counter; for a counter starting at 3, the third decrement to reach 0
     * posts the list.
     */
    public final int[] pendingCounter;
    public final ArrayList lightingList;

    public LanvaTecDetailCallback(LanvaTecViewModel viewModel, LightingGwModel lightingGw, int[] pendingCounter, ArrayList lightingList) {
        this.viewModel = viewModel;
        this.lightingGw = lightingGw;
        this.pendingCounter = pendingCounter;
        this.lightingList = lightingList;
    }

    @Override
    public void onResponse(Response<GetLanvaTecInfoResModel> response) {
        GetLanvaTecInfoResModel responseModel = response.body();
        // When response.body() is null the counter is not decremented, so this reply cannot complete
        // the batch.
        if (responseModel != null) {
            lightingGw.lightPleasantSleepList = responseModel.lightPleasantSleepNameList;
            lightingGw.isNewRegister = false;

            int[] pendingCounter = this.pendingCounter;
            pendingCounter[0]--;
            if (pendingCounter[0] == 0) {
                LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingList);
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        lightingGw.isNewRegister = true;

        int[] pendingCounter = this.pendingCounter;
        // Failures count toward completion too, so the list is posted before the error map.
        pendingCounter[0]--;
        if (pendingCounter[0] == 0) {
            LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingList);
        }
        Map map = new HashMap(1);
        String message = th.getMessage();

        // The error goes under key get with the throwable's message.
        map.put("get", message);
        viewModel.errorMap.postValue(map);
    }
}
