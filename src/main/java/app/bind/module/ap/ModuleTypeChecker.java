/*
 * Returns true only for module ids 9, 28 and 70, which ModuleManager treats as AP binds.
 */
package app.bind.module.ap;

public class ModuleTypeChecker {
    public static boolean isApModule(int moduleId) {
        return moduleId == 9 || moduleId == 28 || moduleId == 70;
    }
}
