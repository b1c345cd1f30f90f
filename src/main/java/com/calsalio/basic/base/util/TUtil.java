/*
 * Reflection helpers that read the actual type arguments a class gives its generic superclass and
 * create instances of them through their no-argument constructor. Also holds a static reference to
 * the activity at the front.
 */
package com.calsalio.basic.base.util;

import android.app.Activity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a screen's presenter and model from the generic arguments of its class.
 */
public final class TUtil {
    /** The activity that last came to the front (index 1 = started). */
    public static Activity currentActivity;

    private TUtil() {
    }

    /** A new instance of the i-th generic argument of o's class, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> type = argument(o, i);
        // Interfaces and abstract classes cannot be instantiated, so they yield null instead of an
        // exception.
        if (type == null || type.isInterface() || java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor. A missing, inaccessible or throwing
            // constructor yields null rather than an exception.
            return (T) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static <T> T getTM(Object o, int i) {
        return getT(o, i);
    }

    /** The first generic argument of o's class. */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getTT(Object o) {
        return (Class<T>) argument(o, 0);
    }

    public static void setActivity(Activity activity, int state) {
        // Only state 1 updates currentActivity; any other state leaves the last started activity
        // in place.
        if (state == 1) {
            currentActivity = activity;
        }
    }

    private static Class<?> argument(Object o, int i) {
        // Only the direct superclass is examined. For class A extends BaseActivity<P, M>, index 0
        // gives P; a subclass of A has a non-generic superclass and gets null.
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        // An argument that is itself parameterized or is a type variable is not a Class and gives
        // null.
        return i < args.length && args[i] instanceof Class ? (Class<?>) args[i] : null;
    }
}
