/*
 * A start-up step given the Application as its only input.
 */
package co.belvirex.commondomain

import android.app.Application

/**
 * Run once by the Application at start.
 */
interface AppInitializer {
    fun init(application: Application)
}
