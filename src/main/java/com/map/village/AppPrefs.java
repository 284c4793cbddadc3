/*
 * Wraps one private SharedPreferences file named by USER_PREFS with string getters and setters
 * over a fixed set of keys. The constructor opens the file and keeps a single editor that every
 * setter reuses. Each setter puts its value and commits synchronously, so the write is on disk
 * before the setter returns. Each getter falls back to the empty string when its key was never
 * written, and callers treat that as the "not yet set" state.
 */
package com.map.village;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static final String USER_PREFS = "USER PREFS";

    /**
     * These fields hold preference key names, not values, and the getter and setter pairs pass
     * them as keys. Changing one leaves data stored under the old key unreachable.
     */
    public String BIT128="BIT128";
    public String FileName="FileName";
    public String IsPermission="IsPermission";
    String PipName = "PipName";
    public  String Title="title";

    public String isFirstTimeLoading="isFirstTimeLoading";
    private String isRatingDialog="isRatingDialog";

    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public AppPrefs(Context mContext) {
        appSharedPref = mContext.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }
    
    public String getTitle() {
        return appSharedPref.getString(Title, "");
    }

    public void setTitle(String title) {
        prefEditor.putString(Title, title).commit();
    }

    public String getIsPermission() {
        return appSharedPref.getString(IsPermission, "");
    }

    public void setIsPermission(String isPermission) {
        prefEditor.putString(IsPermission, isPermission).commit();
    }

    /**
     * Reads the BIT128 key; no setter here writes it, so it returns "" unless another writer sets
     * that key.
     */
    public String getText() {
        return appSharedPref.getString(BIT128, "");
    }


    public String getFileName() {
        return appSharedPref.getString(FileName, "");
    }

    public void setFileName(String fileName) {
        prefEditor.putString(FileName, fileName).commit();
    }

    public String getIsFirstTimeLoading() {
        return appSharedPref.getString(isFirstTimeLoading, "");
    }

    /**
     * The parameter shadows the field: this.isFirstTimeLoading is the key, and the bare name is
     * the value being stored.
     */
    public void setIsFirstTimeLoading(String isFirstTimeLoading) {
        prefEditor.putString(this.isFirstTimeLoading, isFirstTimeLoading).commit();
    }


    public String getisRatingDialog() {
        return appSharedPref.getString(isRatingDialog, "");
    }

    public void setisRatingDialog(String isRatingDialog) {
        prefEditor.putString(this.isRatingDialog, isRatingDialog).commit();
    }
    
    public String getPipName() {
        return appSharedPref.getString(PipName, "");
    }

    public void setPipName(String pipName) {
        prefEditor.putString(PipName, pipName).commit();
    }

}
