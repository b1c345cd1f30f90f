/*
 * Validates a response reporting an account deletion status. check(id) fails when results or its
 * deleteStatus is null and otherwise returns chkUniqId for the caller's id and the response id.
 * The deleteStatus value itself is not range-checked.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public class ResGetPscAccountDeleteStatusDto extends ResBaseDto {

    public Result results = new Result();

    @Override
    public boolean check(int id) {
        boolean ret = true;
        if (this.results == null) {
            ret = false;
        } else if (!this.results.check()) {
            ret = false;

        }
        if (ret) {
            ret = chkUniqId(id, this.id);
        }
        return ret;
    }

    public class Result {
        public Integer deleteStatus;

        public boolean check() {
            boolean ret = true;
            if (deleteStatus == null) {
                ret = false;

            }
            return ret;
        }
    }
}
