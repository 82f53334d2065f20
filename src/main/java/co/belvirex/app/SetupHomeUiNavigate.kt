/*
 * Builds the navigation options for a bottom-bar tap, always launching the target single-top so it
 * is never stacked twice.
 */
package co.belvirex.app

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import co.belvirex.commonuicompose.ui.Screen

internal class SetupHomeUiNavigate(
    private val finalScreen: Screen,
    private val activity: MainActivity,
    private val selectedScreen: MutableState<String?>
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true

        // Switching tabs pops to the graph start, saving the old tab's state, and restores the
        // target's, then records it as selected.
        if (finalScreen.destination != getSelectedScreen(selectedScreen)) {
            navOptions.popUpTo(activity.navController.graph.findStartDestination().id, SetupHomeUiPopUpToSaveState)
            navOptions.restoreState = true
            setSelectedScreen(selectedScreen, finalScreen.destination)
        }
    }
}
