package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for ActiveAndroid's @Column (ActiveAndroid is not served by any registry): marks a field stored as a
 * column of the Model's table. The name defaults to the field name; unique + onUniqueConflict become a
 * "UNIQUE ON CONFLICT ..." clause of the column.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    enum ConflictAction {
        ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
    }

    /**
     * Only name, unique and onUniqueConflict exist here; ActiveAndroid's Column also declares
     * length, notNull, onDelete, onUpdate, index and more.
     */
    String name() default "";

    boolean unique() default false;

    ConflictAction onUniqueConflict() default ConflictAction.FAIL;
}
