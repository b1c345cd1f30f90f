/*
 * Empty class in the log package; it declares no members.
 */
package app.log;

public class LogMarker {
}
