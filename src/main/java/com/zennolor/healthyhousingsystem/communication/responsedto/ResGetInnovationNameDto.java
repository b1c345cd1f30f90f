/*
 * Validates a response listing air-conditioning names. check(int) needs results, then Result.check
 * requires a non-null list in which every entry has a set id within range and a non-empty name.
 * After that the inherited id goes to ResBaseDto.chkUniqId.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

import java.util.ArrayList;
import java.util.List;

public class ResGetInnovationNameDto extends ResBaseDto {
    public Result results;

    public class Result {
        public List<AirConditioningNameList> airConditioningNameList;

        public Result() {
            // A Result built by this constructor starts with an empty list, which passes check.
            // The null test below fails only when the field actually holds null.
            this.airConditioningNameList = new ArrayList();
        }

        public boolean check() {
            if (this.airConditioningNameList == null) {
                return false;
            }
            for (int i = 0; i < this.airConditioningNameList.size(); i++) {
                if (!this.airConditioningNameList.get(i).check()) {
                    return false;
                }
            }
            return true;
        }
    }

    public class AirConditioningNameList {
        public Integer airConditioningId;
        public String airConditioningName;

        public AirConditioningNameList() {
        }

        public boolean check() {
            if (this.airConditioningId == null) {
                return false;
            }
            if (TextUtils.isEmpty(this.airConditioningName)) {
                return false;
            }
            // The id must lie within 1 to 18 according to ValueComparator.isInRange, so 0 or 19
            // fails. This test runs last, after the null check that guards the unboxed value.
            return ValueComparator.isInRange(this.airConditioningId, 1, 18);
        }
    }

    @Override // com.zennolor.healthyhousingsystem.communication.responsedto.ResBaseDto
    public boolean check(int i) {
        Result result = this.results;
        return result != null && result.check() && ResBaseDto.chkUniqId(i, this.id);
    }
}
