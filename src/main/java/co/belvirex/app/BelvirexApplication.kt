/*
 * Starts the process: publishes this Application as a shared instance, opens the preferences,
 * parses app.json from the assets into the global configuration, then runs each start-up
 * initializer in turn.
 */
package co.belvirex.app

import android.app.Application
import co.belvirex.app.initializers.BugsnagInitializer
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.commondomain.AppInitializer
import co.belvirex.commondomain.global.BelvirexConfiguration

class BelvirexApplication : Application() {
    companion object {
        const val APP_CONFIG = "app.json"

        /**
         * Set at the start of onCreate; reading it before then throws.
         */
        lateinit var instance: BelvirexApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // The initializers read preferences, resources and the configuration, so these come first.
        instance = this
        PreferencesHelper.init(this)
        assets.open(APP_CONFIG).reader().use(BelvirexConfiguration::load)
        listOf<AppInitializer>(BugsnagInitializer()).forEach { it.init(this) }
    }
}
