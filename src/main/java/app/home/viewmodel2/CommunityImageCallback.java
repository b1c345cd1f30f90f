/*
 * Startup callback that shares a countdown array and two maps with the other startup callbacks of
 * StartupViewModel. The content of the image response is ignored; the callback only counts itself
 * as finished. If it is the last callback to finish and nothing has been placed in resultMap, it
 * posts default maps with hasHome and startActivity entries. A fatal failure instead posts an
 * error and raises the counter so that no later callback reaches zero.
 */
package app.home.viewmodel2;

import app.data.api.ResponseCallback;
import app.data2.RequestTimeouts;

import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageResModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class CommunityImageCallback implements ResponseCallback<GetCommunityImageResModel> {
    public final StartupViewModel viewModel;
    public final int[] remaining;
    public final Map resultMap;
    public final Map defaultMap;

    public CommunityImageCallback(StartupViewModel vm, int[] remaining, Map resultMap, Map defaultMap) {
        viewModel = vm;
        this.remaining = remaining;
        this.resultMap = resultMap;
        this.defaultMap = defaultMap;
    }

    @Override
    public void onResponse(Response<GetCommunityImageResModel> response) {
        // Pre-decrement: with remaining at 2 the value becomes 1 and nothing happens; with
        // remaining at 1 it becomes 0 and this callback posts.
        if (--remaining[0] == 0) {
            // Defaults are posted only when no other callback has put any entry into resultMap.
            if (resultMap.isEmpty()) {
                defaultMap.put("hasHome", new ArrayList<>());
                resultMap.put("startActivity", new GetVersionInfoResModel());
                viewModel.homeList.postValue(defaultMap);
                viewModel.versionInfo.postValue(resultMap);
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (RequestTimeouts.isFatalError(t)) {
            // After this, decrements from the other callbacks stay far above zero, so none of them
            // posts results.
            remaining[0] = Integer.MAX_VALUE;
            HashMap<String, String> errorMap = new HashMap<>(1);
            errorMap.put("getCommunityImage", t.getMessage());
            viewModel.messages.postValue(errorMap);
        } else if (--remaining[0] == 0) {
            if (resultMap.isEmpty()) {
                defaultMap.put("hasHome", new ArrayList<>());
                resultMap.put("startActivity", new GetVersionInfoResModel());
                viewModel.homeList.postValue(defaultMap);
                viewModel.versionInfo.postValue(resultMap);
            }
        }
    }
}
