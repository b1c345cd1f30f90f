/*
 * Completes a switch-list fetch on the shared GetSwitchListResModel. A response fills the model
 * from the DTO, stores it and signals success under the request id. A failure resets the
 * switch-list request time on the owning manager, runs the shared error handler and signals
 * failure under the same id.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSwitchListDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.GetSwitchListResModel;

import app.data.api.ResponseCallback;

import retrofit2.Response;

public class SwitchListCallback implements ResponseCallback<ResGetSwitchListDto> {
    public final SyriRexManager repository;
    public final GetSwitchListResModel switchList;
    public final String requestId;

    public SwitchListCallback(
            final SyriRexManager repository,
            final GetSwitchListResModel switchList,
            final String requestId,
            final String endpointName) {
        this.repository = repository;
        this.switchList = switchList;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(Response<ResGetSwitchListDto> response) {
        // Stored before success is signalled, in the same order as the other fetches in this
        // package.
        switchList.initWithDto(response.body());
        switchList.saveToDataBase();
        switchList.success(requestId);
    }

    @Override
    public void onFailure(Throwable thrown) {
        // Resets the switch-list timestamp with an empty sub-key.
        repository.resetRequestTime(RepositoryInterfaceType.getSwitchList, "");
        DeviceRepositoryBase.handleError(thrown.getMessage());
        switchList.failed(requestId, thrown);
    }
}
