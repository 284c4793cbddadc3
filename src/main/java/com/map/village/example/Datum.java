/*
 * Has no setters or constructor arguments, so both getters return null until the private fields
 * are filled.
 */
package com.map.village.example;

/**
 * One app of the backend's list: its name and the link that opens it.
 */
public class Datum {
    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
