/*
 * Finishes a home-electronics list fetch. On success it fills the shared result model from the
 * response body, saves the model to the database and signals success under the first tag. On
 * failure it resets the stored request time for this interface, passes the message to the shared
 * error-code handler and signals failure under that same tag.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHomeElectronicsListDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetHomeElectronicsListResModel;
import retrofit2.Response;

public class HomeElectronicsListCallback implements ResponseCallback<ResGetHomeElectronicsListDto> {
    public final DeviceSettingRepository repository;
    public final GetHomeElectronicsListResModel model;
    public final String tag;

    /**
     * Only firstTag is kept, so success and failure listeners are both reached under it.
     */
    public HomeElectronicsListCallback(DeviceSettingRepository deviceSettingRepository, GetHomeElectronicsListResModel responseModel, String firstTag, String callbackTag) {
        this.repository = deviceSettingRepository;
        this.model = responseModel;
        this.tag = firstTag;
    }

    @Override
    public void onResponse(Response<ResGetHomeElectronicsListDto> response) {
        // The model is filled before it is saved, and saved before success is signalled, so
        // listeners react only after the new data is persisted.
        model.initWithDto(response.body());
        model.saveToDataBase();
        model.success(tag);
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.getMessage();
        repository.resetRequestTime(RepositoryInterfaceType.getHomeElectronicsList, "");
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        model.failed(tag, throwable);
    }
}
