/*
 * Handles the reply to a bind-status update. When the reply's uptStatus is 1, it treats the
 * repository's roomDao as a DeviceSettingRepository and asks it to request the bound-device list
 * again, passing a request model built from true and a trailing 0.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.UptBindHomeDevStatusResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class BindStatusCallback implements ResponseCallback<UptBindHomeDevStatusResModel> {
    /**
     * The repository's roomDao must be a DeviceSettingRepository, or the cast in onResponse throws
     * ClassCastException.
     */
    public final Repository repository;

    public BindStatusCallback(Repository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Response<UptBindHomeDevStatusResModel> response) {
        // The body is read without a null check, so a reply with no body throws here.
        if (response.body().uptStatus == 1) {
            ((DeviceSettingRepository) this.repository.roomDao).getBindDeviceList(new GetBindDeviceListReqModel(true),new ResponseCallback<GetBindDeviceListResModel>(){

                @Override
                public void onResponse(Response<GetBindDeviceListResModel> response) {

                }

                @Override
                public void onFailure(Throwable t) {

                }
            },0);
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
