/*
 * Holds home screen state built from the loaded configuration and decides which menu destinations
 * need a signed-in user.
 */
package co.belvirex.app

import androidx.lifecycle.ViewModel
import co.belvirex.app.models.user.isExpired
import co.belvirex.app.utils.enums.MenuDestination
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commonuicompose.state.BottomNavBarUIState
import co.belvirex.commonuicompose.state.HomeUIState
import co.belvirex.commonuicompose.ui.Screen

class MainViewModel : ViewModel() {
    /**
     * Built once at creation, so the configuration must already be loaded; without it, or without
     * bottom-navigation, the bar state is null, and a missing destination or title becomes an
     * empty string.
     */
    val homeUIState = HomeUIState(
        BelvirexConfiguration.getApp()?.settings?.bottomNavigation?.let { tabs ->
            BottomNavBarUIState(tabs.map { Screen(it.destination.orEmpty(), it.title.orEmpty()) })
        }
    )

    /**
     * Only the wishlist needs a signed-in user, and only while no valid token is stored.
     */
    fun destinationRequiresAuthenticatedUser(destination: MenuDestination): Boolean =
        destination == MenuDestination.WISH_LIST && PreferencesHelper.getInstance().userToken.isExpired()
}
