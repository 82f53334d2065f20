/*
 * Checks MenuEntry's ready-made entries and the view type it picks from a menu's type and
 * destination.
 */
package co.belvirex.app.models.app

import co.belvirex.app.utils.enums.ViewType
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.settings.SettingsMenu
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuEntryTest {
    /**
     * Builds an entry over a bare SettingsMenu with only type and destination set.
     */
    private fun viewType(type: String, destination: String? = null) =
        MenuEntry(SettingsMenu().also { it.type = type; it.destination = destination }).viewType

    @Test
    fun installTitleFollowsTheMenuCaseSetting() {
        assertEquals("INSTALL THE APP", MenuEntry.installEntry().settingsMenu.title)
        // The first check runs with the case setting as loaded; this switches it off on the shared
        // configuration object.
        BelvirexConfiguration.getApp()!!.settings!!.isMenuUpperCase = false
        assertEquals("Install the app", MenuEntry.installEntry().settingsMenu.title)
    }

    @Test
    fun viewTypeFollowsTypeAndDestination() {
        assertEquals(ViewType.INSTALL, MenuEntry.installEntry().viewType)
        assertEquals(ViewType.FRAGMENT, MenuEntry.myAccountEntry(null).viewType)
        assertEquals(ViewType.WISH_LIST, MenuEntry.wishlistEntry().viewType)
        // The expectations put type first: collection and link decide the view whatever the
        // destination, view then goes by destination, and an unknown one gives FRAGMENT.
        assertEquals(ViewType.COLLECTION, viewType("collection", "cart"))
        assertEquals(ViewType.WEBVIEW, viewType("link", "cart"))
        assertEquals(ViewType.CART, viewType("view", "cart"))
        assertEquals(ViewType.SMS_OPTIN, viewType("view", "sms-optin"))
        assertEquals(ViewType.REFERRAL, viewType("view", "contact-sharing"))
        assertEquals(ViewType.FRAGMENT, viewType("view", "unknown"))
    }
}
