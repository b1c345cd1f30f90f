/*
 * Validates a scene-status response. Result.check walks sceneStatusList, and each
 * SceneStatusList.check requires sceneId and status and bounds them. check(id) calls chkUniqId
 * only after the list passes. A null or empty list is accepted.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import app.api.callbacks.ValueComparator;

import java.util.List;

public class ResGetSceneStatusDto extends ResBaseDto {

    public ResGetSceneStatusDto.Result results;

    @Override
    public boolean check(int id) {
        boolean ret = true;
        if (this.results == null) {
            ret = false;
        } else if (this.results.check() == false) {
            ret = false;
        }

        if (ret) {
            ret = chkUniqId(id, this.id);
        }
        return ret;
    }

    public class Result {
        public List<SceneStatusList> sceneStatusList;

        public boolean check() {
            boolean ret = true;
            if (this.sceneStatusList != null) {
                for (int i = 0; i < this.sceneStatusList.size(); i++) {
                    ret = this.sceneStatusList.get(i).check();
                    if (ret == false) {
                        break;
                    }
                }
            }

            return ret;
        }
    }

    public class SceneStatusList {
        public Integer sceneId;
        public Integer status;

        public boolean check() {
            boolean ret = true;

            // Either field being null fails here, before the range checks below would unbox it.
            if (this.sceneId == null) {
                ret = false;
            } else if (this.status == null) {
                ret = false;
            }

            if (ret == true) {
                // sceneId uses bounds 1 and 128 and status uses bounds 1 and 2; a sceneId of 0 or
                // 129 fails, as does a status of 0 or 3.
                if (ValueComparator.isInRange(this.sceneId, 1, 128) == false) {
                    ret = false;
                    this.sceneId.intValue();
                }
            }
            if (ret == true) {
                if (ValueComparator.isInRange(this.status, 1, 2) == false) {
                    ret = false;
                    this.status.intValue();
                }
            }

            return ret;
        }
    }
}
