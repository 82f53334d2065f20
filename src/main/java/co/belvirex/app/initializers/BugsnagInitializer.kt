/*
 * Starts Bugsnag error reporting, and optionally Bugsnag performance monitoring, when stored
 * preferences allow it. init checks the error-reporting preference and hands the application
 * context to configureBugsnag. That method loads the base configuration from the context and
 * registers a callback that stamps app metadata on every error event. It then sets the version
 * fields and project packages, starts Bugsnag, and starts performance monitoring only if its own
 * preference is on. An IllegalStateException during startup is caught, so app launch goes on
 * without reporting.
 */
package co.belvirex.app.initializers

import android.app.Application
import android.content.Context
import co.belvirex.app.R
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.commondomain.AppInitializer
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.performance.BugsnagPerformance
import com.bugsnag.android.performance.PerformanceConfiguration

class BugsnagInitializer: AppInitializer {

    companion object {
        const val METADATA_SECTION = "Belvirex App"
        const val METADATA_KEY_NAME = "name"
        const val METADATA_KEY_APPID = "appId"

        @Deprecated("This is now the same as developer version, but we should keep it around until we no longer rely on this custom index in Bugsnag")
        const val METADATA_KEY_VERSION_INTERNAL = "internalVersion"
        const val METADATA_KEY_VERSION_APPSTORE = "appStoreVersion"

        const val PACKAGE_BELVIREX_APP = "co.belvirex.app"
        const val PACKAGE_BELVIREX_TRACKER = "com.belvirex.tracker"
    }
    private val featureFlagRepository: FeatureFlagRepository by lazy { FeatureFlagRepository }
    private val buildConfigUtil = BuildConfigUtil()
    private val preferencesHelper: PreferencesHelperInterface = PreferencesHelper.getInstance()

    override fun init(application: Application) {
        // When the preference is off, nothing is configured, and neither Bugsnag nor performance
        // monitoring is started.
        if (preferencesHelper.isBugsnagActive) {
            configureBugsnag(application.applicationContext)
        }
    }

    private fun configureBugsnag(context: Context) {
        val config = Configuration.load(context)
        val packageId = buildConfigUtil.packageId
        val name = ResourceRepository.getString(R.string.app_name)
        // These values are read once, here, and captured by the error callback below, so every
        // later error reports the app id and name that were current at startup.
        val appId = AppSwitchRepository().getCurrentAppId()

        try {
            config.apply {
                addOnError {
                    it.addMetadata(METADATA_SECTION, METADATA_KEY_APPID, appId)
                    it.addMetadata(METADATA_SECTION, METADATA_KEY_NAME, name)
                    @Suppress("DEPRECATION")
                    it.addMetadata(METADATA_SECTION, METADATA_KEY_VERSION_INTERNAL, buildConfigUtil.getInternalVersionName())
                    it.addMetadata(METADATA_SECTION, METADATA_KEY_VERSION_APPSTORE, buildConfigUtil.getAppStoreVersion())
                    // Returning true keeps the event so it is still sent; returning false would
                    // drop it.
                    true
                }

                @Suppress("DEPRECATION")
                appVersion = buildConfigUtil.getInternalVersionName()
                versionCode = buildConfigUtil.getInternalVersionCode()
                // The packages tell Bugsnag which stack frames belong to the project. Because this
                // is a set, packageId adds nothing when it equals one of the two constants.
                projectPackages = setOf(
                    PACKAGE_BELVIREX_APP,
                    PACKAGE_BELVIREX_TRACKER,
                    packageId
                )
            }

            Bugsnag.start(context, config)

            // This is reached only if Bugsnag.start did not throw, because an exception jumps
            // straight to the catch and skips performance startup.
            if (preferencesHelper.isBugsnagPerformanceActive) {
                val performanceConfig = PerformanceConfiguration.load(context)
                BugsnagPerformance.start(performanceConfig)
            }
        } catch (_: IllegalStateException) {
            // Startup failures are ignored
        }
    }
}
