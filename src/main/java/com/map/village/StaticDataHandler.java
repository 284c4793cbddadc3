/*
 * Holds app-wide settings in one object that is created eagerly and never replaced: an int version
 * to update to, several string flags, and nine numbered app link and icon pairs. getInstance and
 * getOurInstance return that same object, so a value set anywhere is seen by all code that reads
 * it. Each field is public and also has a getter and setter, so it can be changed either way.
 * Fields hold null, or 0 for the int, until something sets them. No field is volatile and no
 * method is synchronized.
 */
package com.map.village;

public class StaticDataHandler {
    /**
     * The JVM builds this once during class initialization, so no lazy null check is needed.
     */
    private static final StaticDataHandler ourInstance = new StaticDataHandler();

    /**
     * Stays 0 until setAppVersionToUpdate runs.
     */
    public int AppVersionToUpdate;
    /**
     * Links 1 to 9 pair by number with icons 1 to 9 below; nothing else ties a link to its icon.
     */
    public String ourApp1Link;
    public String ourApp2Link;
    public String ourApp3Link;
    public String ourApp4Link;
    public String ourApp5Link;
    public String ourApp6Link;
    public String ourApp7Link;
    public String ourApp8Link;
    public String ourApp9Link;
    /**
     * These flags are strings, not booleans, so null, an empty string and any text are all
     * different values that readers must handle.
     */
    public String StopAds;
    public String OurApps;
    public String ShowInterstitialAd;
    public String ShowAdInOurApps;
    public String HideHomeActivity;

    /**
     * Each icon starts as null, like its matching link.
     */
    public String ourApp1icon;
    public String ourApp2icon;
    public String ourApp3icon;
    public String ourApp4icon;
    public String ourApp5icon;
    public String ourApp6icon;
    public String ourApp7icon;
    public String ourApp8icon;
    public String ourApp9icon;

    /**
     * Same object as getOurInstance; either accessor can be used.
     */
    public static StaticDataHandler getInstance() { return ourInstance; }

    public static StaticDataHandler getOurInstance() {
        return ourInstance;
    }

    /**
     * Getters return the field as stored, with no default, so null comes back until the matching
     * setter has run.
     */
    public String getHideHomeActivity() {
        return HideHomeActivity;
    }

    /**
     * Setters overwrite without any check; passing null clears the value.
     */
    public void setHideHomeActivity(String hideHomeActivity) {
        HideHomeActivity = hideHomeActivity;
    }

    public int getAppVersionToUpdate() { return AppVersionToUpdate; }

    public void setAppVersionToUpdate(int appVersionToUpdate) { AppVersionToUpdate = appVersionToUpdate; }

    public String getStopAds() {
        return StopAds;
    }

    public void setStopAds(String stopAds) {
        StopAds = stopAds;
    }

    public String getOurApps() {
        return OurApps;
    }

    public void setOurApps(String ourApps) {
        OurApps = ourApps;
    }

    public String getShowInterstitialAd() {
        return ShowInterstitialAd;
    }

    public void setShowInterstitialAd(String showInterstitialAd) {
        ShowInterstitialAd = showInterstitialAd;
    }

    public String getShowAdInOurApps() {
        return ShowAdInOurApps;
    }

    public void setShowAdInOurApps(String showAdInOurApps) {
        ShowAdInOurApps = showAdInOurApps;
    }

    /**
     * App 1 is the pattern that apps 2 through 9 repeat, each with its own link and icon
     * accessors.
     */
    public String getOurApp1Link() {
        return ourApp1Link;
    }

    public void setOurApp1Link(String ourApp1Link) {
        this.ourApp1Link = ourApp1Link;
    }

    public String getOurApp1icon() {
        return ourApp1icon;
    }

    public void setOurApp1icon(String ourApp1icon) {
        this.ourApp1icon = ourApp1icon;
    }

    public String getOurApp2Link() { return ourApp2Link; }

    public void setOurApp2Link(String ourApp2Link) {
        this.ourApp2Link = ourApp2Link;
    }

    public String getOurApp2icon() {
        return ourApp2icon;
    }

    public void setOurApp2icon(String ourApp2icon) {
        this.ourApp2icon = ourApp2icon;
    }

    public String getOurApp3Link() { return ourApp3Link; }

    public void setOurApp3Link(String ourApp3Link) {
        this.ourApp3Link = ourApp3Link;
    }

    public String getOurApp3icon() {
        return ourApp3icon;
    }

    public void setOurApp3icon(String ourApp3icon) {
        this.ourApp3icon = ourApp3icon;
    }

    public String getOurApp4Link() { return ourApp4Link; }

    public void setOurApp4Link(String ourApp4Link) {
        this.ourApp4Link = ourApp4Link;
    }

    public String getOurApp4icon() {
        return ourApp4icon;
    }

    public void setOurApp4icon(String ourApp4icon) {
        this.ourApp4icon = ourApp4icon;
    }

    public String getOurApp5Link() { return ourApp5Link; }

    public void setOurApp5Link(String ourApp5Link) {
        this.ourApp5Link = ourApp5Link;
    }

    public String getOurApp5icon() {
        return ourApp5icon;
    }

    public void setOurApp5icon(String ourApp5icon) {
        this.ourApp5icon = ourApp5icon;
    }

    public String getOurApp6Link() { return ourApp6Link; }

    /**
     * These one-line setters work the same as the multi-line ones above.
     */
    public void setOurApp6Link(String ourApp6Link) {this.ourApp6Link = ourApp6Link; }

    public String getOurApp6icon() {
        return ourApp6icon;
    }

    public void setOurApp6icon(String ourApp6icon) {this.ourApp6icon = ourApp6icon;}

    public String getOurApp7Link() {
        return ourApp7Link;
    }

    public void setOurApp7Link(String ourApp7Link) {this.ourApp7Link = ourApp7Link; }

    public String getOurApp7icon() {
        return ourApp7icon;
    }

    public void setOurApp7icon(String ourApp7icon) {this.ourApp7icon = ourApp7icon;}

    public String getOurApp8Link() { return ourApp8Link; }

    public void setOurApp8Link(String ourApp8Link) {this.ourApp8Link = ourApp8Link; }

    public String getOurApp8icon() {
        return ourApp8icon;
    }

    public void setOurApp8icon(String ourApp8icon) {this.ourApp8icon = ourApp8icon;}

    public String getOurApp9Link() {
        return ourApp9Link;
    }

    public void setOurApp9Link(String ourApp9Link) {
        this.ourApp9Link = ourApp9Link;
    }

    public String getOurApp9icon() {
        return ourApp9icon;
    }

    /**
     * Last of the nine pairs; a tenth app needs a new field pair and accessors, since the apps are
     * held in separate fields, not an array or list.
     */
    public void setOurApp9icon(String ourApp9icon) {this.ourApp9icon = ourApp9icon;}
}
