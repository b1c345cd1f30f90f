/*
 * Validates replies that carry no body: only the reply id must match locId.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public class ResCommonDto extends ResBaseDto {

    @Override
    public boolean check(int locId) {
        if (!chkUniqId(locId, id)) return false;
        return true;
    }
}
