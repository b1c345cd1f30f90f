package app.sleep.dao;

import app.data.model.HealthHistoryGraphInfo;

import java.util.List;

/**
 * HealthHistoryGraphInfo access. query takes index, count and cycle as plain ints.
 */
public interface StatDao {
    List<Long> insertAll(List<HealthHistoryGraphInfo> records);
    List<HealthHistoryGraphInfo> query(String deviceId, int index, int count,int cycle);
}
