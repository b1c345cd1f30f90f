/*
 * Holds either a class or an existing object, plus optional argument values and parameter types.
 * It is built by one constructor and then by chained calls to args and parmType, each of which
 * returns this same instance.
 */
package com.calsalio.module.bean;

import java.io.Serializable;

public class ClassBean <T> implements Serializable {
    private Object args[];
    private Object baseModuleInterface;
    private Class<T> clazz;
    private Class<T> paramTypes[];

    /**
     * A Class argument selects this overload over the Object one because Class is more specific,
     * so clazz is set and baseModuleInterface stays null.
     */
    public ClassBean ( Class<T> clazz ) {
        super ();
        this.clazz = clazz;
    }

    public ClassBean ( Object baseModuleInterface ) {
        super ();
        this.baseModuleInterface = baseModuleInterface;
    }

    public ClassBean args ( Object... parms ) {
        this.args = parms;
        return this;
    }

    public Object[] getArgs ( ) {
        return args;
    }

    public Object getBaseModuleInterface ( ) {
        return baseModuleInterface;
    }

    public Class<?> getClazz ( ) {
        return clazz;
    }

    /**
     * Returns the same field as getBaseModuleInterface.
     */
    public Object getObject() {
        return baseModuleInterface;
    }
    /**
     * 获取类型
     */
    public Class<?>[] getParamTypes ( ) {
        return paramTypes;
    }

    /**
     * 构造参数类型
     */
    public ClassBean parmType ( Class<T>... parmTypes ) {
        this.paramTypes = parmTypes;
        return this;
    }

    public void setBaseModuleInterface ( Object baseModuleInterface ) {
        this.baseModuleInterface = baseModuleInterface;
    }
}
