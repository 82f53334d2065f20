/*
 * Resolves string resources through the Application instance behind an interface, so callers need
 * no Context but must run after onCreate.
 */
package co.belvirex.app.utils.repositories.resourcerepository

import androidx.annotation.StringRes
import co.belvirex.app.BelvirexApplication

interface ResourceRepositoryInterface {
    fun getString(@StringRes id: Int): String
}

object ResourceRepository : ResourceRepositoryInterface {
    override fun getString(@StringRes id: Int): String = BelvirexApplication.instance.getString(id)
}
