/*
 * Empty generic base type for the helper objects kept in ModuleManager.modules.
 */
package app.bind.module.base;

public abstract class BaseBindTask<T>{
    public BaseBindTask() {

    }

}
