/*
 * Base for the response DTOs here: each subclass implements check(locId) to validate its body and
 * uses chkUniqId to match the reply id against the request id.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public abstract class ResBaseDto {
    public static class Error {
        public Integer code;
        public String message;
    }

    public abstract boolean check(int locId);
    public void saveToDataBase() { }

    /**
     * Returns false when the server id is missing or differs; e.g. locId 7 with serId 7 passes,
     * while serId 8 or null fails.
     */
    public static boolean chkUniqId(int locId, Integer serId) {
        if (serId == null) return false;
        if (locId != serId) return false;

        return true;
    }

    public Integer id;
    public Error error;
}
