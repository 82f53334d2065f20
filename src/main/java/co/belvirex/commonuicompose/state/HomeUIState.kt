/*
 * Home state: the bottom bar's screens, null when configuration gives none.
 */
package co.belvirex.commonuicompose.state

import co.belvirex.commonuicompose.ui.Screen

data class HomeUIState(val bottomNavBarUIState: BottomNavBarUIState?)

data class BottomNavBarUIState(val screens: List<Screen>)
