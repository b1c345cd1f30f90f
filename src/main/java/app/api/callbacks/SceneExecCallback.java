package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqExecutSceneDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;

/**
 * Reports one executScene reply to the caller with the usual rule: no body reports the status,
 * 200 with no error and a matching id is a success, else the status, error code or 9001.
 */
public class SceneExecCallback extends ApiClient.CheckedCallback<ResCommonDto> {
    public SceneExecCallback(ApiClient client, ResponseCallback callback, ReqExecutSceneDto request) {
        super(client, callback, request);
    }
}
