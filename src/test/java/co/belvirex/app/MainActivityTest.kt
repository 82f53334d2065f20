/*
 * Drives MainActivity under Robolectric, reading the bottom bar through Compose semantics and
 * tapping it with raw touch events, to check that toolbar, selected tab and back stack follow
 * navigation. Each test gets a new activity; idle runs queued main-looper work after each step.
 */
package co.belvirex.app

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.ActionBar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.isVisible
import co.belvirex.app.activities.GenericActivity
import co.belvirex.app.models.user.UserToken
import co.belvirex.app.utils.helpers.PreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Idling once lets the initial navigation and first composition finish before any test reads
     * them.
     */
    private val activity = Robolectric.setupActivity(MainActivity::class.java).also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun route() = activity.navController.currentDestination?.route

    /**
     * and binds tighter than !=, so this tests the home-as-up flag.
     */
    private fun upArrow() = activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0

    /** The bar's items by title, each with whether it is selected. */
    private fun tabs(): Map<String, SemanticsNode> {
        // The ComposeView's first child is its Compose root, which exposes the semantics tree.
        val root = activity.binding.bottomBar.getChildAt(0) as ViewRootForTest
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // The unmerged tree is walked in full; only nodes made selectable carry Selected, and each
        // is keyed by its first text, so two tabs with one title would collapse into one.
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { SemanticsProperties.Selected in it.config }
            .associateBy { it.config[SemanticsProperties.Text].first().text }
    }

    private fun selected() = tabs().filterValues { it.config[SemanticsProperties.Selected] }.keys

    private fun tap(title: String) {
        val view = (activity.binding.bottomBar.getChildAt(0) as ViewRootForTest).view
        val center = tabs().getValue(title).boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        // Down and up at one time and place read as a click; idle then lets the navigation it
        // starts run.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
        }
        idle()
    }

    @Test
    fun homeScreenShowsTheBarAndTheToolbarFollowsTheRoute() {
        assertEquals("home", route())
        assertEquals(listOf("Home", "Wishlist", "Account"), tabs().keys.toList())
        assertEquals(setOf("Home"), selected())
        assertFalse(upArrow())
        assertTrue(activity.binding.logo.isVisible && activity.binding.cart.isVisible)

        // orders is not a tab, so the up arrow shows and logo and cart hide.
        activity.navController.navigate("orders")
        idle()
        assertTrue(upArrow())
        assertFalse(activity.binding.logo.isVisible || activity.binding.cart.isVisible)

        activity.navController.navigate("account")
        idle()
        // account is a tab: the toolbar hides, and the logout button and country spinner stay
        // hidden.
        assertFalse(upArrow() || activity.binding.toolbar.isVisible)
        assertFalse(activity.binding.logoutButton.isVisible || activity.binding.countrySpinner.isVisible)
        assertEquals(setOf("Account"), selected())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("orders", route())
        assertTrue(upArrow())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(setOf("Home"), selected())
        assertTrue(activity.binding.logo.isVisible && activity.binding.toolbar.isVisible)
    }

    @Test
    fun tappingATabNavigatesAndTheWishlistNeedsASignedInUser() {
        activity.navController.navigate("orders")
        tap("Account")
        assertEquals("account", route())
        // The tab tap popped orders and saved it with the home tab: only main, home and account
        // remain.
        assertEquals(listOf("main", "home", "account"), activity.navController.currentBackStack.value.map { it.destination.route })
        assertEquals(setOf("Account"), selected())
        tap("Home") // the home tab's saved stack comes back
        assertEquals("orders", route())

        // With no valid token stored, the wishlist tab leads to account.
        tap("Wishlist")
        assertEquals("account", route())

        // A token valid for another minute makes the tab start GenericActivity at the wishlist
        // route while this graph stays at account.
        PreferencesHelper.getInstance().userToken = UserToken("token", System.currentTimeMillis() + 60_000)
        tap("Wishlist")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GenericActivity::class.java.name, started.component!!.className)
        assertEquals("wishlist", started.getStringExtra(GenericActivity.DESTINATION))
        assertEquals("account", route())
    }
}
