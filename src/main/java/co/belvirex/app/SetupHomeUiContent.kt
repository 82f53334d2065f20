/*
 * Draws the home bottom navigation bar and keeps the action bar and selected tab in step with the
 * current navigation route. On each composition it reads the back stack entry as Compose state, so
 * any navigation recomposes it. It then matches the route against the bar's screens and writes
 * that tab into the shared selectedScreen. Taps are handed to SetupHomeUiScreen with the same
 * state.
 */
package co.belvirex.app

import androidx.appcompat.app.ActionBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.compose.currentBackStackEntryAsState
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonuicompose.components.BelvirexBottomNavigationBar
import co.belvirex.commonuicompose.state.BottomNavBarUIState
import co.belvirex.commonuicompose.state.HomeUIState

internal class SetupHomeUiContent(
    private val homeUIState: HomeUIState?,
    private val activity: MainActivity,
    private val selectedScreen: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        val bottomNavBarUiState: BottomNavBarUIState? = homeUIState?.bottomNavBarUIState
        if (bottomNavBarUiState != null) {
            val currentBackStackEntry = activity.navController.currentBackStackEntryAsState().value
            val currentDestination = currentBackStackEntry?.destination
            val currentRoute = currentDestination?.route ?: ""
            val currentScreen =
                bottomNavBarUiState.screens.firstOrNull { it.destination == currentDestination?.route }

            currentScreen?.let { screen ->
                if (getSelectedScreen(selectedScreen) != screen.destination) {
                    setSelectedScreen(selectedScreen, screen.destination)
                }
            }

            if (currentRoute == "home") {
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                activity.setupTitleBar(homeUIState)
            } else {
                val actionBar: ActionBar? = activity.supportActionBar
                if (actionBar != null) {
                    val startsWithSignIn = currentDestination?.route?.startsWith("sign-in") == true
                    // The up arrow shows only on routes that are not a bottom-bar tab and don't
                    // start with sign-in; a tab route or a sign-in route hides it.
                    actionBar.setDisplayHomeAsUpEnabled(!startsWithSignIn && currentScreen == null)
                }
                activity.hideCartAndLogo()
                activity.binding.logoutButton.gone()
                activity.binding.countrySpinner.gone()
            }
            activity.toggleHomeToolbarVisibility(currentScreen)
            BelvirexBottomNavigationBar(
                currentItems = bottomNavBarUiState.screens,
                selectedScreen = getSelectedScreen(selectedScreen)
                    ?: bottomNavBarUiState.screens.first().destination,
                onItemClick = SetupHomeUiScreen(activity, bottomNavBarUiState, selectedScreen)
            )
        }
    }
}
