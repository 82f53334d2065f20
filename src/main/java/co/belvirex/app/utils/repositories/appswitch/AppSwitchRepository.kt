/*
 * Reads the app id from the loaded configuration; null before loading.
 */
package co.belvirex.app.utils.repositories.appswitch

import co.belvirex.commondomain.global.BelvirexConfiguration

class AppSwitchRepository {
    fun getCurrentAppId(): String? = BelvirexConfiguration.getApp()?.appId
}
