package com.fv.live.ad.flutter

import android.app.Activity
import android.content.Context
import com.fv.live.flutter.pigeon.FvLiveStorageApi

/**
 * Native side of FvLiveStorageApi: a key-value store for the Flutter pages in its own preferences
 * file.
 */
class FlutterStorageHostApi(activity: Activity) : FvLiveStorageApi {

    private val preferences = activity.applicationContext
        .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun readValue(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun writeValue(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    override fun removeValue(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Removes every key that starts with prefix; an empty prefix clears the whole store.
     */
    override fun clearValues(prefix: String) {
        val editor = preferences.edit()
        preferences.all.keys
            .filter { it.startsWith(prefix) }
            .forEach { editor.remove(it) }
        editor.apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "fvlive_flutter_storage"
    }
}
