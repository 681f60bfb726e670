/*
 * Static fields here are shared between the player screen and PlayerService. Every settings
 * accessor opens the same private "settings" preferences file, so a value saved under a key on one
 * screen is read back under that key on any other.
 */
package com.lorrano.sunmisongs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * Shared player state (the song lists and the current song) and the app's saved settings.
 */
public class AppConstant {

    /** File names in the assets and their titles, in the same order; filled by mainList(). */
    public static ArrayList<String> mediaName = new ArrayList<>();
    public static ArrayList<String> mediaTitle = new ArrayList<>();

    /**
     * Title of the current song, used as the notification title. play_url holds its asset file
     * name, at the same index in mediaName as the title has in mediaTitle.
     */
    public static String play_title;
    public static String play_url;
    public static boolean areAdsRemoved;

    /** Id of the player notification. */
    public static final int not_id = 1;

    /**
     * Preference keys of the two check boxes. Because getPref defaults to false, both read as
     * unticked until they are saved.
     */
    public static final String REPLAY_CHECKBOX = "replayCheckBox";
    public static final String AUTOPLAYNEXT_CHECKBOX = "autoplayNextCheckBox";

    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean getPref(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putPref(String key, boolean value, Context context) {
        // apply() writes to disk in the background, yet a getPref in the same process already sees
        // the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValue(String key, Context context) {
        return getPref(key, context);
    }

    /** Gives "yeni" for a key never saved. */
    public static String getPrefText(String key, Context context) {
        return prefs(context).getString(key, "yeni");
    }

    public static void putPrefText(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void verifyStoragePermissions(Activity activity) {
        // Stops at the first permission not granted and asks for both together, so one call makes
        // at most one request, and none when both are granted.
        for (String permission : PERMISSIONS_STORAGE) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                return;
            }
        }
    }
}
