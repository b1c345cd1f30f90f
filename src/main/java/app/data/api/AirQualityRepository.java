package app.data.api;

/**
 * Marker type of the repository that implements it; callers reach the concrete class.
 */
public interface AirQualityRepository {
}
