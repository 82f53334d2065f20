/*
 * Keeps app flags and the user token in one private SharedPreferences file, reached through an
 * interface. init must run before getInstance, whose lateinit instance otherwise throws. Every get
 * reads the preferences afresh, and every set commits with apply, which writes to disk later but
 * is seen by the next get at once.
 */
package co.belvirex.app.utils.helpers

import android.content.Context
import android.content.SharedPreferences
import co.belvirex.app.models.user.UserToken
import com.google.gson.Gson

interface PreferencesHelperInterface {
    var isBugsnagActive: Boolean
    var isBugsnagPerformanceActive: Boolean
    var userToken: UserToken?
}

class PreferencesHelper private constructor(private val preferences: SharedPreferences) :
    PreferencesHelperInterface {
    companion object {
        /**
         * Stored values live under this file name and these keys; renaming one makes old values
         * read as defaults.
         */
        private const val PREFERENCES = "belvirex"
        private const val KEY_BUGSNAG_ACTIVE = "bugsnag-active"
        private const val KEY_BUGSNAG_PERFORMANCE_ACTIVE = "bugsnag-performance-active"
        private const val KEY_USER_TOKEN = "user-token"

        private lateinit var instance: PreferencesHelper

        /**
         * Called by the Application before anything reads the preferences.
         */
        fun init(context: Context) {
            instance = PreferencesHelper(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE))
        }

        fun getInstance(): PreferencesHelperInterface = instance
    }

    override var isBugsnagActive: Boolean
        get() = preferences.getBoolean(KEY_BUGSNAG_ACTIVE, false)
        set(value) = preferences.edit().putBoolean(KEY_BUGSNAG_ACTIVE, value).apply()

    override var isBugsnagPerformanceActive: Boolean
        get() = preferences.getBoolean(KEY_BUGSNAG_PERFORMANCE_ACTIVE, false)
        set(value) = preferences.edit().putBoolean(KEY_BUGSNAG_PERFORMANCE_ACTIVE, value).apply()

    /**
     * Stored as Gson JSON; setting null passes null to putString, which removes the key, so the
     * getter then gives null.
     */
    override var userToken: UserToken?
        get() = preferences.getString(KEY_USER_TOKEN, null)?.let { Gson().fromJson(it, UserToken::class.java) }
        set(value) = preferences.edit().putString(KEY_USER_TOKEN, value?.let { Gson().toJson(it) }).apply()
}
