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
        // Nothing is drawn, and no toolbar is changed, until a bottom bar state exists.
        if (bottomNavBarUiState != null) {
            // Read as state so this recomposes after every navigation, including back presses.
            val currentBackStackEntry = activity.navController.currentBackStackEntryAsState().value
            val currentDestination = currentBackStackEntry?.destination
            // A missing route becomes "", so it never matches "home".
            val currentRoute = currentDestination?.route ?: ""
            val currentScreen =
                bottomNavBarUiState.screens.firstOrNull { it.destination == currentDestination?.route }

            // Keeps the highlighted tab in step with the actual route. It writes only on change,
            // and routes outside the bar leave the last tab selected.
            currentScreen?.let { screen ->
                if (getSelectedScreen(selectedScreen) != screen.destination) {
                    setSelectedScreen(selectedScreen, screen.destination)
                }
            }

            if (currentRoute == "home") {
                val actionBar: ActionBar? = activity.supportActionBar
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(false)
                }
                activity.setupTitleBar(homeUIState)
            } else {
                val actionBar2: ActionBar? = activity.supportActionBar
                if (actionBar2 != null) {
                    var displayHomeAsUp = false
                    val startsWithSignIn: Boolean? =
                        currentDestination?.route?.startsWith("sign-in")
                    // The up arrow shows only on routes that are neither a bar tab nor a sign-in
                    // route.
                    if (!(true == startsWithSignIn) && currentScreen == null) {
                        displayHomeAsUp = true
                    }
                    actionBar2.setDisplayHomeAsUpEnabled(displayHomeAsUp)
                }
                activity.hideCartAndLogo()
                activity.binding.logoutButton.gone()
                activity.binding.countrySpinner.gone()
            }
            activity.toggleHomeToolbarVisibility(currentScreen)
            // Falls back to the first tab, and first() throws if the screen list is empty.
            BelvirexBottomNavigationBar(
                currentItems = bottomNavBarUiState.screens,
                selectedScreen = getSelectedScreen(selectedScreen)
                    ?: bottomNavBarUiState.screens.first().destination,
                onItemClick = SetupHomeUiScreen(activity, bottomNavBarUiState, selectedScreen)
            )
        }
    }
}
