/*
 * Sorts lighting scenes by scene name and uses the numeric scene id to break ties.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

import java.util.Comparator;

public class LightingSceneComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        LightingModel scene1 = (LightingModel) o1;
        LightingModel scene2 = (LightingModel) o2;
        // With equal names and ids 4 and 7, 4 <= 7 gives -1. Swapping them gives 1.
        return (scene1.getSceneName().compareTo(scene2.getSceneName()) <= 0 && (scene1.getSceneName().compareTo(scene2.getSceneName()) < 0 || scene1.getSceneId() <= scene2.getSceneId())) ? -1 : 1;
    }
}
