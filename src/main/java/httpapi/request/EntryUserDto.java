/*
 * @SerializedName makes Gson write and read the field under the JSON key "user-name" instead of
 * the field name.
 */
package httpapi.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a gateway's /EntryUser: the name this phone registers under (app name plus model).
 */
public class EntryUserDto {
    @SerializedName("user-name")
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
