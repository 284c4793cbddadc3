/*
 * Wraps loadads.hasActiveInternetConnection in an object that keeps its context, so callers can
 * hold one detector and query it repeatedly.
 */
package com.map.village.exit.services;

import android.content.Context;

import com.map.village.loadads;

public class ConnectionDetector {
    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return loadads.hasActiveInternetConnection(context);
    }
}
