/*
 * Gson writes id, method and params under their own names. params is a JsonObject, so the caller
 * can put any keys in it, and id stays 0 until it is set.
 */
package httpapi.request;

import com.google.gson.JsonObject;

/**
 * Body of a gateway's /GetBodySts: {"id", "method":"get", "params":{..}}.
 */
public class GetDeviceDto {
    private int id;
    private String method;
    private JsonObject params;

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public JsonObject getParams() {
        return params;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(JsonObject params) {
        this.params = params;
    }
}
