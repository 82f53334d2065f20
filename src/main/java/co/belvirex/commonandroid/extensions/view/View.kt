/*
 * Hides a view so it also takes no layout space.
 */
package co.belvirex.commonandroid.extensions.view

import android.view.View

fun View.gone() {
    visibility = View.GONE
}
