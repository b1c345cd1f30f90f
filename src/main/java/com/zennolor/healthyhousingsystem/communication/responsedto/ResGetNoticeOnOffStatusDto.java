/*
 * Validates a response carrying a single notice on/off status value. check(id) fails when results
 * or results.noticeOnOffStatus is null. Only when both are present does it return what chkUniqId
 * gives for the caller's id and the response's own id.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public class ResGetNoticeOnOffStatusDto extends ResBaseDto {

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
        public Integer noticeOnOffStatus;

        public boolean check() {
            boolean ret = true;
            if (noticeOnOffStatus == null) {
                ret = false;
            }

            return ret;
        }
    }
}
