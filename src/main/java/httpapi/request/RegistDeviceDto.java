/*
 * Groups what is used to register a device: AES transfer settings, a CommonDto and the device's
 * DeviceInfo.
 */
package httpapi.request;

public class RegistDeviceDto {

    /**
     * All three fields start null, since there is no constructor that creates them.
     */
    private AesTransDto aesTransDto;
    private CommonDto commonDto;
    private DeviceInfo deviceInfo;

    public AesTransDto getAesTransDto() {
        return aesTransDto;
    }

    public CommonDto getCommonDto() {
        return commonDto;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setAesTransDto(AesTransDto aesTransDto) {
        this.aesTransDto = aesTransDto;
    }

    public void setCommonDto(CommonDto commonDto) {
        this.commonDto = commonDto;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
