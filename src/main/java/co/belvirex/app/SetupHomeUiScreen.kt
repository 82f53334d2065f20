package co.belvirex.app

import androidx.compose.runtime.MutableState
import co.belvirex.app.utils.enums.MenuDestination
import co.belvirex.commonuicompose.state.BottomNavBarUIState
import co.belvirex.commonuicompose.ui.Screen
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SetupHomeUiScreen(
    private val activity: MainActivity,
    private val uiState: BottomNavBarUIState,
    private val selectedScreen: MutableState<String?>
) : Lambda<Unit>(1),
    Function1<Screen, Unit> {
    override fun invoke(screen: Screen) {
        // Held in a Ref so the navigate options lambda sees the account screen if it replaces the
        // tapped one.
        val finalScreen = Ref.ObjectRef<Screen>()
        finalScreen.element = screen

        if (screen.destination == "wishlists" || screen.destination == "wishlist") {
            // When the wishlist needs no signed-in user, it is shown directly and no navigation
            // takes place.
            if (!activity.viewModel.destinationRequiresAuthenticatedUser(MenuDestination.WISH_LIST)) {
                activity.showWishlist()
                return
            }

            // The wishlist needs a signed-in user, so route to the account tab instead when present.
            uiState.screens.firstOrNull { it.destination == "account" }
                ?.let { accountScreen ->
                    finalScreen.element = accountScreen
                }
        }

        // If there is no account tab, this navigates to the wishlist route as tapped.
        activity.navController.navigate(finalScreen.element.destination, SetupHomeUiNavigate(finalScreen, activity, selectedScreen))
    }
}
