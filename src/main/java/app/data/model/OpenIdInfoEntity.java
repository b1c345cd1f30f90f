/*
 * Maps an openId string to a userId string.
 */
package app.data.model;

public class OpenIdInfoEntity {
    public String openId;
    public String userId;
}
