/*
 * Declares an empty interface with no members; it supplies only a type.
 */
package app.data.api;

public interface ApiTagD {
}
