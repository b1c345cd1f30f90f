/*
 * Finishes a virtual-user list fetch for a Tortevo device. A reply without error fills the shared
 * result model, which is then saved and reported as a success under the first tag. On a transport
 * failure, the stored request time for this interface is reset under the second tag, the message
 * goes to the shared handler, and the failure is reported under the first tag.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetTortevoVirtualUsrListResModel;
import retrofit2.Response;

public class VirtualUsrListCallback implements ResponseCallback<ResGetTortevoVirtualUsrListDto> {
    public final HealthHistoryManager manager;
    public final GetTortevoVirtualUsrListResModel model;
    public final String failTag;
    public final  String successTag;
    public VirtualUsrListCallback(HealthHistoryManager repository, GetTortevoVirtualUsrListResModel responseModel, String firstTag, String secondTag) {
        this.manager = repository;
        this.model = responseModel;
        this.successTag = firstTag;
        this.failTag = secondTag;
    }

    @Override
    public void onResponse(Response<ResGetTortevoVirtualUsrListDto> response) {
        if (response.body().error == null) {
            model.initWithDto(response.body());
        }
        // Saving and success run even when the body carried an error. In that case the model is
        // saved as it stood before this reply.
        model.saveToDataBase();
        model.success(successTag);
    }

    @Override
    public void onFailure(Throwable throwable) {
        manager.resetRequestTime(RepositoryInterfaceType.getTortevoVirtualUsrList, failTag);
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        // The first tag is used here too, so success and failure listeners share it. The second
        // tag only keys the request-time reset.
        model.failed(successTag, throwable);
    }
}
