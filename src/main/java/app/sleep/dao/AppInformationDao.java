/*
 * Stores an app-information row and reads back its uuid or the whole row.
 */
package app.sleep.dao;

import app.data.model.AppInformation;

public interface AppInformationDao {
    Long insert(AppInformation obj);

    String getUuid();

    AppInformation getInfo();
}
