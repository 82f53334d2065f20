package co.belvirex.app

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import co.belvirex.commonuicompose.ui.Screen
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SetupHomeUiNavigate(
    private val finalScreen: Ref.ObjectRef<Screen>,
    private val activity: MainActivity,
    private val selectedScreen: MutableState<String?>
) : Lambda<Unit>(1),
    Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        // Avoids stacking a second copy of a destination that is already on top.
        navigate.launchSingleTop = true

        // Only a tab switch pops back to the start destination. Reselecting the current tab keeps
        // its stack as it is.
        if (finalScreen.element.destination != getSelectedScreen(selectedScreen)) {
            navigate.popUpTo(activity.navController.graph.findStartDestination().id, SetupHomeUiPopUpToSaveState)
            navigate.restoreState = true
            setSelectedScreen(selectedScreen, finalScreen.element.destination)
        }
    }
}
