/*
 * Gson fills code, name and children by field name, and the getters only return the fields.
 * getPickerViewText returns the same text as getName, and that text is the picker's label.
 */
package com.zennolor.healthyhousingsystem.ui.utils.citypicker;

import java.util.List;

/**
 * One province of assets city/pca_code.json as Gson reads it: its code, its name and its cities.
 * The profile screen's city picker shows the name of each entry.
 */
public class JsonBeanCopy {
    public String code;
    public String name;
    public List<CityBeanCopy> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * This returns the list field itself, which is null when the entry has no children key.
     */
    public List<CityBeanCopy> getCityList() {
        return children;
    }

    public String getPickerViewText() {
        return name;
    }

    /**
     * One city of a province.
     */
    public static class CityBeanCopy {
        public String code;
        public String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
