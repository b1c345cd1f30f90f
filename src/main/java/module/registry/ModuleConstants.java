/*
 * Empty class that declares no constants or other members.
 */
package module.registry;

public class ModuleConstants {
}
