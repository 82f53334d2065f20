package co.belvirex.app

import androidx.compose.runtime.MutableState
import co.belvirex.app.utils.enums.MenuDestination
import co.belvirex.commonuicompose.state.BottomNavBarUIState
import co.belvirex.commonuicompose.ui.Screen

internal class SetupHomeUiScreen(
    private val activity: MainActivity,
    private val uiState: BottomNavBarUIState,
    private val selectedScreen: MutableState<String?>
) : (Screen) -> Unit {
    override fun invoke(screen: Screen) {
        // Becomes the account screen if that replaces the tapped one.
        var finalScreen = screen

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
                    finalScreen = accountScreen
                }
        }

        // If there is no account tab, this navigates to the wishlist route as tapped.
        activity.navController.navigate(finalScreen.destination, SetupHomeUiNavigate(finalScreen, activity, selectedScreen))
    }
}
