package app.data2.source;

/**
 * Marker type under which callers hold the sleep-data repository (Repository.cacheDao).
 */
public interface HealthyUnitDataSource {
}
