/*
 * Holds one app configuration parsed by Gson; each load replaces the last.
 */
package co.belvirex.commondomain.global

import co.belvirex.commondomain.settings.Settings
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Reader

/**
 * The app configuration that ships with the app. It is null until the Application loads it.
 */
object BelvirexConfiguration {
    private var app: App? = null

    fun getApp(): App? = app

    fun load(json: Reader) {
        app = Gson().fromJson(json, App::class.java)
    }
}

/**
 * Gson fills these by reflection even though they are val, so null holds only for keys absent from
 * the JSON.
 */
class App {
    @SerializedName("app-id")
    @Expose
    val appId: String? = null

    @SerializedName("settings")
    @Expose
    val settings: Settings? = null
}
