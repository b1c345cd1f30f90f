/*
 * Declares a batch insert of RoomInfo objects that returns Long ids.
 */
package app.sleep.dao;

import app.data.model.RoomInfo;

import java.util.List;

public interface AlarmDao {
    List<Long> insertAll(List<RoomInfo> dto);
}
