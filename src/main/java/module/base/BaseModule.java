/*
 * Generic abstract module base with no members, tagged through ModuleMarker.
 */
package module.base;

public abstract class BaseModule<T> implements ModuleMarker {
}
