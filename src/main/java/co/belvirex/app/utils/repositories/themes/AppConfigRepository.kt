/*
 * Maps destination urls to main-graph routes via the url's last path segment.
 */
package co.belvirex.app.utils.repositories.themes

import android.net.Uri
import co.belvirex.app.utils.enums.MainGraphFragment
import co.belvirex.commondomain.models.Destination

/**
 * Example: a url ending in /orders gives orders; one ending in /unknown gives unknown from toRoute
 * but null from toNavRoute.
 */
object AppConfigRepository {
    /**
     * The route is the url's last path segment.
     */
    fun toRoute(destination: Destination): String? = destination.url?.let { Uri.parse(it).lastPathSegment }

    /**
     * Null when the main graph has no such route.
     */
    fun toNavRoute(url: String): String? =
        toRoute(Destination(null, url))?.takeIf { route -> MainGraphFragment.entries.any { it.route == route } }
}
