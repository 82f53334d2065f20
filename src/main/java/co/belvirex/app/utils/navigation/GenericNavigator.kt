/*
 * Sends a Destination to one of three places: a web view, the wishlist screen, or a generic
 * activity that carries a route string. It also builds the main navigation graph from
 * MainGraphFragment entries. initializeNavGraph must run before menuDestinationIdMap holds
 * anything, because that map is filled only while the graph is built and is cleared on each
 * rebuild. navigateToDestination does not need the graph; it resolves routes through
 * AppConfigRepository and hands off with startActivity. Being an object, the id map is shared by
 * every caller.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import androidx.collection.valueIterator
import androidx.navigation.NavController
import androidx.navigation.dynamicfeatures.DynamicGraphNavigator
import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator
import co.belvirex.app.models.user.isExpired
import co.belvirex.app.utils.enums.MainGraphFragment
import co.belvirex.app.utils.enums.MenuDestination
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.commondomain.models.Destination
import co.belvirex.commondomain.models.Type
import co.belvirex.commonui.enums.AddressableActivities

object GenericNavigator {
    private const val DESTINATION = "destination"
    val menuDestinationIdMap: Map<MenuDestination, Int>
        get() = menuDestinationIdMapStore
    /**
     * Only graph nodes whose route is one of these keys get an entry in the id map; other routes
     * are ignored.
     */
    private val menuRouteMap = mapOf(
        "home" to MenuDestination.DASHBOARD,
        "account" to MenuDestination.MY_ACCOUNT,
        "collections" to MenuDestination.COLLECTIONS,
        "notifications" to MenuDestination.NOTIFICATIONS,
        "orders" to MenuDestination.ORDERS,
        "store-location" to MenuDestination.LOCATIONS,
        "search" to MenuDestination.SEARCH
    )
    /**
     * Backing store exposed read-only through menuDestinationIdMap; only initializeNavGraph writes
     * to it.
     */
    private val menuDestinationIdMapStore = mutableMapOf<MenuDestination, Int>()

    fun navigateToDestination(
        context: Context,
        destination: Destination
    ) {
        // Web destinations never reach route resolution; with a null url nothing opens, but the
        // method still returns here.
        if (destination.type == Type.WEB) {
            destination.url?.let {
                WebViewNavigator.openWebViewActivity(
                    context, it
                )
            }
            return
        }

        val navRoute = AppConfigRepository.toRoute(destination)
        // The singular and plural spellings both lead to the same wishlist handling.
        if (navRoute == "wishlists" || navRoute == "wishlist") {
            val token = PreferencesHelper.getInstance().userToken
            // An expired token sends the user to the account route instead; for example, route
            // "wishlist" with an expired token opens the generic activity with destination
            // "account".
            if (token.isExpired()) {
                openNavRoute(context, "account")
            } else {
                WishlistNavigator.openWishlistActivity(context)
            }
            return
        }
        // Other destinations are resolved again from the url, not from navRoute above; a null url
        // or a null toNavRoute result means no navigation happens.
        destination.url?.let {
            AppConfigRepository.toNavRoute(it)?.let { finalRoute ->
                openNavRoute(
                    context,
                    finalRoute
                )
            }
        }
    }

    private fun openNavRoute(context: Context, navRoute: String) {
        // The route travels as the "destination" string extra on the generic activity intent.
        AddressableActivities.GENERIC_ACTIVITY.getIntentFor(context.packageName)
            .also { intent ->
                intent.putExtra(DESTINATION, navRoute)
                context.startActivity(intent)
            }

    }

    fun initializeNavGraph(
        navController: NavController,
        startDestination: String
    ) {
        // One fragment destination per MainGraphFragment entry, in declaration order;
        // argsCallback, when present, receives each destination to adjust it before it joins the
        // graph.
        val fragmentDestinations: List<DynamicFragmentNavigator.Destination> =
            MainGraphFragment.values().map { mainGraphFragment ->
                createFragmentDestination(navController, mainGraphFragment.route, mainGraphFragment.fragmentClassName)
                    .also { destination ->
                        mainGraphFragment.argsCallback?.invoke(destination)
                    }
            }

        navController.apply {
            // Replaces any existing graph with a new dynamic graph whose route is "main".
            graph = this.navigatorProvider.getNavigator(DynamicGraphNavigator::class.java).createDestination().apply {
                route = "main"
                addDestinations(fragmentDestinations)
                // The start destination is set inside the apply block, so the graph already has it
                // when assigned to graph.
                setStartDestination(startDestination)
            }
            // Cleared first so that ids from an earlier graph do not survive a rebuild.
            menuDestinationIdMapStore.clear()
            // Node ids exist only once the graph is built; for example, the node with route "home"
            // stores its id under DASHBOARD.
            graph.nodes.valueIterator().forEach { destination ->
                menuRouteMap[destination.route]?.let {
                    menuDestinationIdMapStore[it] = destination.id
                }
            }
        }
    }

    /**
     * Creates an unattached fragment destination from the controller's dynamic fragment navigator;
     * the caller adds it to a graph.
     */
    private fun createFragmentDestination(
        navController: NavController,
        route: String,
        fragmentClassName: String
    ): DynamicFragmentNavigator.Destination {
        return navController.navigatorProvider
            .getNavigator(DynamicFragmentNavigator::class.java).createDestination()
            .apply {
                this.route = route
                setClassName(fragmentClassName)
            }
    }
}
