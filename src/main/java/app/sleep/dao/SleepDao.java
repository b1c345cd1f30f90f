/*
 * Declares inserting a HealthReport list and reading reports by device and virtual user number.
 */
package app.sleep.dao;

import app.data.model.HealthReport;

import java.util.List;

public interface SleepDao {
    List<Long> insertTortevoInfoList(List<HealthReport> reports);
    List<HealthReport> getTortevoInfoList(String deviceId, int virtualUsrNo);
}
