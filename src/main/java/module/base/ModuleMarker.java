/*
 * Empty marker interface shared by module types; it declares nothing.
 */
package module.base;

public interface ModuleMarker {
}
