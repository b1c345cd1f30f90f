/*
 * Adds nothing to HybridModule; the constructor hands the module id through unchanged.
 */
package app.bind.api.flow.combo.hybrid;

/**
 * The hybrid phase-2 module registered for the smartlink-plus-AP module id.
 */
public class HybridModuleFactory extends HybridModule {

    public HybridModuleFactory(int moduleId) {
        super(moduleId);
    }
}
