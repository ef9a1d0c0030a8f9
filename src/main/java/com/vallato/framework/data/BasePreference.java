/*
 * Gives subclasses typed read and write helpers over one preferences file, opened once and then
 * cached. Reads fall back to null, 0 or false for missing keys. Each write helper builds a fresh
 * editor, stores one value and commits it.
 */
package com.vallato.framework.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper. Subclasses choose the file in getPreferences; it is opened on first
 * use, not in the constructor. Every edit is written with commit(), so it is on disk when the call
 * returns.
 */
public abstract class BasePreference {

    /**
     * Held so the file can be opened lazily by preferences().
     */
    private final Context context;

    private SharedPreferences preferences;

    public BasePreference(Context context) {
        this.context = context;
    }

    /**
     * The preferences file this wrapper reads and writes.
     */
    protected abstract SharedPreferences getPreferences(Context context);

    private SharedPreferences preferences() {
        // getPreferences runs on the first read or edit, and later calls reuse its result.
        if (preferences == null) {
            preferences = getPreferences(context);
        }
        return preferences;
    }

    /**
     * A new editor on every call; nothing is saved until the caller commits or applies it.
     */
    public SharedPreferences.Editor getEdit() {
        return preferences().edit();
    }

    /**
     * Null when the key is absent.
     */
    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void editString(String key, String value) {
        getEdit().putString(key, value).commit();
    }

    public long getLong(String key) {
        // 0 when the key is absent. The overload below lets the caller pick the default.
        return preferences().getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public void editLong(String key, long value) {
        getEdit().putLong(key, value).commit();
    }

    /**
     * False when the key is absent.
     */
    public Boolean getBooleanFalse(String key) {
        // The primitive result is boxed, so this never returns null.
        return preferences().getBoolean(key, false);
    }

    public void editBoolean(String key, boolean value) {
        getEdit().putBoolean(key, value).commit();
    }

    /**
     * Removes the key, whatever type its value has.
     */
    public void cleanTag(String key) {
        getEdit().remove(key).commit();
    }
}
