package app.sleep.dao;

import app.data.model.HealthHistoryGraphInfo;

import java.util.List;

/**
 * HealthHistoryGraphInfo access. query selects one graph by device, virtual user, graph range and
 * data type.
 */
public interface StatDao {
    List<Long> insertAll(List<HealthHistoryGraphInfo> records);
    List<HealthHistoryGraphInfo> query(String deviceId, int virtualUsrNo, int graphQL, int dataType);

    default List<Long> insertHistoryGraph(List<HealthHistoryGraphInfo> records) {
        return insertAll(records);
    }

    default List<HealthHistoryGraphInfo> queryHistoryGraph(String deviceId, int virtualUsrNo, int graphQL, int dataType) {
        return query(deviceId, virtualUsrNo, graphQL, dataType);
    }
}
