/*
 * Opens GenericActivity at the wishlist route, addressing it by class name through
 * AddressableActivities; no sign-in check happens here.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import co.belvirex.app.activities.GenericActivity
import co.belvirex.app.utils.enums.MainGraphFragment
import co.belvirex.commonui.enums.AddressableActivities

object WishlistNavigator {
    fun openWishlistActivity(context: Context) {
        context.startActivity(
            AddressableActivities.GENERIC_ACTIVITY.getIntentFor(context.packageName)
                .putExtra(GenericActivity.DESTINATION, MainGraphFragment.WISHLIST.route)
        )
    }
}
