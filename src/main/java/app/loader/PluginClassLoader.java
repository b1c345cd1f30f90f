/*
 * ClassLoader subclass that overrides nothing, so loading behaves exactly as the superclass
 * defines.
 */
package app.loader;

public class PluginClassLoader extends ClassLoader {
}
