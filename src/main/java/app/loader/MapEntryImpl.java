/*
 * Implements the raw Map.Entry interface and declares no members of its own.
 */
package app.loader;

import java.util.Map;

public class MapEntryImpl implements Map.Entry {

}
