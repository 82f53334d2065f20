/*
 * Checks which activity GenericNavigator starts for web and view destinations, and that
 * GenericActivity builds the main graph at the route it is given.
 */
package co.belvirex.app.utils.navigation

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import android.app.Activity
import co.belvirex.app.activities.GenericActivity
import co.belvirex.app.activities.WebViewActivity
import co.belvirex.app.models.user.UserToken
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericNavigatorTest {
    /**
     * A plain activity serves as context, so every intent it starts can be read back from its
     * shadow.
     */
    private val context = Robolectric.setupActivity(Activity::class.java)

    private fun open(type: Type, url: String?): Intent? {
        GenericNavigator.navigateToDestination(context, Destination(type, url))
        // Null when the navigation started nothing.
        return shadowOf(context).nextStartedActivity
    }

    private fun Intent.route() = getStringExtra(GenericActivity.DESTINATION)

    @Test
    fun opensEachKindOfDestination() {
        val web = open(Type.WEB, "https://shop.example/help")!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://shop.example/help", web.getStringExtra(WebViewActivity.URL))
        // A web destination with no url starts nothing.
        assertNull(open(Type.WEB, null))

        // No token is stored yet, so this url is expected to lead to account.
        assertEquals("account", open(Type.VIEW, "https://shop.example/wishlists")!!.route())
        PreferencesHelper.getInstance().userToken = UserToken("token", System.currentTimeMillis() + 60_000)
        assertEquals("wishlist", open(Type.VIEW, "https://shop.example/wishlist")!!.route())

        // Other graph routes open GenericActivity with the route as its extra; unknown segments
        // and missing urls start nothing.
        val orders = open(Type.VIEW, "https://shop.example/orders")!!
        assertEquals(GenericActivity::class.java.name, orders.component!!.className)
        assertEquals("orders", orders.route())
        assertNull(open(Type.VIEW, "https://shop.example/unknown"))
        assertNull(open(Type.VIEW, null))
    }

    @Test
    fun theGenericActivityShowsTheMainGraphAtItsDestination() {
        // Built and fully set up as if another screen had sent this intent.
        val intent = Intent().setClassName(context, GenericActivity::class.java.name).putExtra(GenericActivity.DESTINATION, "account")
        val activity = Robolectric.buildActivity(GenericActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.fragments.single() as NavHostFragment
        assertEquals("account", navHost.navController.graph.startDestinationRoute)
        // The single child fragment's view shows its route, proving the start destination was
        // created.
        assertEquals("account", (navHost.childFragmentManager.fragments.single().view as TextView).text)
        // Keys are turned into their strings; wishlist has no entry though it is a graph route.
        val ids = GenericNavigator.menuDestinationIdMap.mapKeys { it.key.asString }
        assertEquals(setOf("home", "account", "collections", "notifications", "orders", "store-location", "search"), ids.keys)
        // Each id is the graph node id of the same route.
        assertEquals(navHost.navController.graph.findNode("orders")!!.id, ids["orders"])
    }
}
