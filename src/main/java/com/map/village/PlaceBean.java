/*
 * An immutable value for one list row: it is built once and then only read through its two
 * getters.
 */
package com.map.village;

/**
 * One row of the place lists: a name and a second field (a code, or empty).
 */
public class PlaceBean {
    private final String p_Name;
    /**
     * In a StateAdapter row the count follows the name, as in "Gaya 240".
     */
    private final String count;

    public PlaceBean(String p_Name, String count) {
        this.p_Name = p_Name;
        this.count = count;
    }

    public String getP_Name() {
        return p_Name;
    }

    public String getCount() {
        return count;
    }
}
