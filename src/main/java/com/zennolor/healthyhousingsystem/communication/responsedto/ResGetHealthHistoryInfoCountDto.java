/*
 * Keeps the count payload as a raw Gson JsonObject rather than the typed Result. check(int)
 * therefore only needs results present, then defers to ResBaseDto.chkUniqId, and never looks
 * inside results.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class ResGetHealthHistoryInfoCountDto extends ResBaseDto implements Serializable {
    public JsonObject results;

    public class Result {
        public JsonObject dataCount;

        public Result() {
        }
    }

    @Override // com.zennolor.healthyhousingsystem.communication.responsedto.ResBaseDto
    public boolean check(int i) {
        return this.results != null && ResBaseDto.chkUniqId(i, this.id);
    }
}
