/*
 * Declares batch inserting EnergyRecord items and querying them by type, device, time range and
 * cycle.
 */
package app.sleep.dao;

import app.data.model.EnergyRecord;

import java.util.List;

public interface EnergyDao {
    List<Long> insertAll(List<EnergyRecord> energyRecords);

    List<EnergyRecord> query(int type, String deviceId, long startTime, long endTime, int cycle);
}
