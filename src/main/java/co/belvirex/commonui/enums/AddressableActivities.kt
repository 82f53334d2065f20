/*
 * Builds intents from package and class name; a wrong name is not caught until the intent is
 * started.
 */
package co.belvirex.commonui.enums

import android.content.Intent

/**
 * Activities opened by class name, so that library code needs no link to the app's classes.
 */
enum class AddressableActivities(private val className: String) {
    GENERIC_ACTIVITY("co.belvirex.app.activities.GenericActivity");

    fun getIntentFor(packageName: String): Intent = Intent().setClassName(packageName, className)
}
