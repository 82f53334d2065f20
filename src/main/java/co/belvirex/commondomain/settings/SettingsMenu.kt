/*
 * Gson models for the configuration's settings: a menu item's title, image, type and destination,
 * and the settings holding the menu case flag and the bottom bar's items. SerializedName maps the
 * JSON's hyphenated keys to these fields.
 */
package co.belvirex.commondomain.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SettingsMenu {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("destination")
    @Expose
    var destination: String? = null
}

class Settings {
    @SerializedName("menu-upper-case")
    @Expose
    var isMenuUpperCase: Boolean = false

    /**
     * The bottom bar's tabs, in order.
     */
    @SerializedName("bottom-navigation")
    @Expose
    val bottomNavigation: List<SettingsMenu>? = null
}
