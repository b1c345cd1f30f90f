/*
 * Converts each bound-device DTO it is given into a DeviceInfoModel and appends the health-related
 * ones to the shared healthDevices list. Sleeping sensors are kept only when their id appears in
 * the sleep-sensor list.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDeviceListResModel;

import java.util.function.Consumer;

public final class DeviceInfoCollector implements Consumer {
    public final ResGetSleepSensorListDto sensorList;
    public final GetHealthDeviceListResModel healthDevices;
    public DeviceInfoCollector(ResGetSleepSensorListDto sensorList,GetHealthDeviceListResModel healthDevices){
        this.sensorList=sensorList;
        this.healthDevices=healthDevices;
    }
    @Override
    public final void accept(Object dto) {
        ResGetSleepSensorListDto sensorList = this.sensorList;
        GetHealthDeviceListResModel healthDevices = this.healthDevices;
        // Any argument that is not a ResGetBindDevInfoDto.DeviceList throws ClassCastException.
        ResGetBindDevInfoDto.DeviceList t = (ResGetBindDevInfoDto.DeviceList) dto;
        DeviceInfoModel infoModel = new DeviceInfoModel();
        infoModel.initWithDto(t);
        DeviceType devType = infoModel.devType;
        // When sensorList is null, sleeping sensors are dropped. infoModel.deviceId must be
        // non-null because equals is called on it.
        if (devType == DeviceType.DeviceTypeSleepingSensor && sensorList != null) {

            for (ResGetSleepSensorListDto.SleepSensorList sensorDto : sensorList.results.sleepSensorList) {
                if (infoModel.deviceId.equals(sensorDto.deviceId)) {
                    healthDevices.deviceInfoModels.add(infoModel);
                    // Stopping at the first match adds each sleeping sensor at most once per call,
                    // even if its id is listed twice.
                    break;
                }
            }
        } else if (devType == DeviceType.DeviceTypeBodyMeter || devType == DeviceType.DeviceTypeTortevo) {
            healthDevices.deviceInfoModels.add(infoModel);
        }

    }
}
