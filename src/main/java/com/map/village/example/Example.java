/*
 * While data is unset, getData returns null rather than an empty list.
 */
package com.map.village.example;

import java.util.List;

/**
 * The backend's answer to getApplication: the list of apps under "data".
 */
public class Example {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
