/*
 * Serves the package id and version strings from package info read once per instance, so
 * BelvirexApplication.instance must be set first.
 */
package co.belvirex.app.utils.helpers

import co.belvirex.app.BelvirexApplication

/**
 * Reads the app's own package info, since the build generates no BuildConfig.
 */
class BuildConfigUtil {
    private val packageInfo = BelvirexApplication.instance.run { packageManager.getPackageInfo(packageName, 0) }

    val packageId: String = packageInfo.packageName

    /**
     * Example: version name 1.0 and code 1 give 1.0 (1).
     */
    fun getInternalVersionName(): String = "${getAppStoreVersion()} (${getInternalVersionCode()})"

    fun getInternalVersionCode(): Int = packageInfo.longVersionCode.toInt()

    fun getAppStoreVersion(): String = packageInfo.versionName.orEmpty()
}
