/*
 * Serializable lighting scene entry with a scene id, a scene name and a flag tracking whether its
 * animation runs, on top of the inherited device id and name.
 */
package com.zennolor.healthyhousingsystem.viewmodel.devicemodel;

import java.io.Serializable;

public class LightingModel extends Model implements Serializable {

    private int sceneId;

    private String sceneName;

    /**
     * False after either constructor; only setAnimRunning changes it.
     */
    private boolean isAnimRunning = false;

    /**
     * Leaves sceneId at 0 and sceneName null until the setters run.
     */
    public LightingModel() {
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public boolean isAnimRunning() {
        return isAnimRunning;
    }

    public void setAnimRunning(boolean animRunning) {
        isAnimRunning = animRunning;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public LightingModel(int sceneId, String sceneName) {
        this.sceneName = sceneName;
        this.sceneId = sceneId;
    }
}
