package lib.sdk.module.callback;

/**
 * An event the module SDK hands to a module plug-in during a bind.
 */
public class ModuleEvent {
}
