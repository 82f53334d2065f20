/*
 * Each entry pairs a route with the fragment class that serves it and an optional destination
 * callback; every entry here takes the defaults, RouteFragment and no callback.
 */
package co.belvirex.app.utils.enums

import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator
import co.belvirex.app.fragments.RouteFragment

/**
 * The destinations of the main graph.
 */
enum class MainGraphFragment(
    val route: String,
    val fragmentClassName: String = RouteFragment::class.java.name,
    val argsCallback: ((DynamicFragmentNavigator.Destination) -> Unit)? = null
) {
    HOME("home"),
    ACCOUNT("account"),
    COLLECTIONS("collections"),
    NOTIFICATIONS("notifications"),
    ORDERS("orders"),
    STORE_LOCATION("store-location"),
    SEARCH("search"),
    WISHLIST("wishlist")
}
