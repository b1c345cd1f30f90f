package app.data2.api;

import app.data2.source.HealthyUnitDataSource;

/**
 * Marker type of the sleep-data repository (SleepDataListFetcher).
 */
public interface HealthyUnitContract extends HealthyUnitDataSource {
}
