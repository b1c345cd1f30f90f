/*
 * Empty marker interface with no methods; it only tags implementing types.
 */
package log.marker;

public interface LogMarker {
}
