/*
 * Holds the application and reads and writes settings in its default shared preferences. Writes go
 * through apply, so the value is in memory at once and reaches disk in the background. The server
 * address is read on every call, so a new value under base_api_url takes effect at the next
 * getBaseUrl. Companion.getInstance returns the most recently built AppGlobal, and application
 * must be set before any setting is touched.
 */
package app.main.core;

import android.app.Application;
import android.content.Context;

import androidx.preference.PreferenceManager;

/**
 * The app-wide settings holder. Values live in the app's default shared preferences. The last one
 * built is the shared instance; VitaApp builds it at start and hands it the application.
 */
public final class AppGlobal {

    /**
     * Null until the first AppGlobal is built; each constructor overwrites it.
     */
    public static AppGlobal instance;

    public static final Companion Companion = new Companion();

    /**
     * The DL server used while none is stored under "base_api_url".
     */
    public static final String DEFAULT_BASE_API_URL = "http://release.example";

    /**
     * Set from outside after construction; while it is null, getContext returns null and the
     * preference calls fail.
     */
    public Application application;

    public final UserInterfaceCallback callback;

    public AppGlobal(UserInterfaceCallback callback) {
        this.callback = callback;
        instance = this;
    }

    public Context getContext() {
        return this.application;
    }

    public void putString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(key, value).apply();
    }

    /**
     * defValue comes back when the key is missing; a value stored under the key with another type
     * makes getInt throw ClassCastException.
     */
    public int getInt(String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(key, value).apply();
    }

    /**
     * The DL server's address, as the server setting stored it.
     */
    public String getBaseApiUrl() {
        return PreferenceManager.getDefaultSharedPreferences(getContext()).getString("base_api_url", DEFAULT_BASE_API_URL);
    }

    /**
     * The DL server's address as the DL API takes it, as a base URL.
     */
    public String getBaseUrl() {
        // A stored value ending in /api comes back ending in /api/; one that already ends in a
        // slash is returned unchanged.
        String url = getBaseApiUrl();
        // The last path segment is empty only when the URL ends in '/'. A path ending '/api' throws,
        // while '/api/' passes.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The screens that want to hear from AppGlobal.
     */
    public interface UserInterfaceCallback {
    }

    public static final class Companion {
        public AppGlobal getInstance() {
            return AppGlobal.instance;
        }
    }
}
