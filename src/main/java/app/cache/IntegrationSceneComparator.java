/*
 * Sorts integration scenes by name and uses the id's natural order to break ties. It returns only
 * -1 or 1.
 */
package app.cache;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;

import java.util.Comparator;

public class IntegrationSceneComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        IntegrationSceneInfoModel scene1 = (IntegrationSceneInfoModel) o1;
        IntegrationSceneInfoModel scene2 = (IntegrationSceneInfoModel) o2;
        // With equal names, ids whose compareTo is zero or below give -1, and otherwise the result
        // is 1.
        return (scene1.integrationName.compareTo(scene2.integrationName) <= 0 && (scene1.integrationName.compareTo(scene2.integrationName) < 0 || scene1.integrationId.compareTo(scene2.integrationId) <= 0)) ? -1 : 1;
    }
}
