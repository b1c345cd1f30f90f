package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Stand-in for ActiveAndroid's Select (ActiveAndroid is not served by any registry): starts a
 * "SELECT * FROM table" query on a Model's table.
 */
public final class Select {

    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
