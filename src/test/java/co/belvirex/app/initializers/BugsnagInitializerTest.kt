/*
 * Checks that restarting the Application starts Bugsnag only once its preference is on, its
 * performance monitoring only once the second preference is on too, and that reported errors carry
 * app metadata.
 */
package co.belvirex.app.initializers

import co.belvirex.app.BelvirexApplication
import co.belvirex.app.utils.helpers.PreferencesHelper
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.performance.BugsnagPerformance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BugsnagInitializerTest {
    /**
     * Robolectric has already created the Application, so instance is set.
     */
    private val app = BelvirexApplication.instance

    // Bugsnag's client is process-wide, so the steps run in order in one test; each restarts the app.
    @Test
    fun startsBugsnagOnlyWhenItsPreferencesAreOn() {
        val preferences = PreferencesHelper.getInstance()
        // Fresh preferences default to false, so the Application's own start left Bugsnag off.
        assertFalse(Bugsnag.isStarted())

        preferences.isBugsnagActive = true
        app.onCreate()
        assertTrue(Bugsnag.isStarted())
        assertFalse(BugsnagPerformance.isStarted)
        val metadata = mutableMapOf<String, Any?>()
        Bugsnag.notify(RuntimeException("test")) { event ->
            metadata.putAll(event.getMetadata(BugsnagInitializer.METADATA_SECTION)!!)
            // Returning false discards the event after its metadata is copied, so nothing is sent.
            false
        }
        assertEquals(
            mapOf("appId" to "belvirex-shop", "name" to "Belvirex", "internalVersion" to "1.0 (1)", "appStoreVersion" to "1.0"),
            metadata
        )

        preferences.isBugsnagPerformanceActive = true
        app.onCreate()
        assertTrue(BugsnagPerformance.isStarted)
    }
}
