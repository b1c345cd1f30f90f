package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthHistoryInfoCountDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoCountDto;

/**
 * Reports one getHealthHistoryInfoCount reply to the caller with the usual rule: no body reports the status,
 * 200 with no error and a matching id is a success, else the status, error code or 9001.
 */
public class HealthHistoryCountCallback extends ApiClient.CheckedCallback<ResGetHealthHistoryInfoCountDto> {
    public HealthHistoryCountCallback(ApiClient client, ResponseCallback callback, ReqGetHealthHistoryInfoCountDto request) {
        super(client, callback, request);
    }
}
