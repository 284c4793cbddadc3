package com.map.village.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ClickActionHelper {

    /**
     * Starts the activity named by its fully qualified class name, passing the bundle as extras;
     * an unknown name opens nothing.
     */
    public static void startActivity(String activityName,Bundle currentBundle,Context context) {
        Class<?> activity = null;
        try {
            activity = Class.forName(activityName);
        } catch (ClassNotFoundException e) {
            System.out.println(e);
            return;
        }
        Intent intent = new Intent(context,activity);
        intent.putExtras(currentBundle);
        context.startActivity(intent);
    }
}
