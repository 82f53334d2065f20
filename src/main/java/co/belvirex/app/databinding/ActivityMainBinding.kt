/*
 * Inflates activity_main and looks each view up once, so MainActivity and its tests reach them as
 * typed fields.
 */
package co.belvirex.app.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import co.belvirex.app.R

/**
 * The view binding of activity_main.xml, written as the view binding tool would generate it.
 */
class ActivityMainBinding private constructor(val root: LinearLayout) {
    /**
     * requireViewById throws if an id is missing, so a layout that drops one of these views fails
     * at inflation.
     */
    val toolbar: Toolbar = root.requireViewById(R.id.toolbar)
    val logo: ImageView = root.requireViewById(R.id.logo)
    val countrySpinner: Spinner = root.requireViewById(R.id.country_spinner)
    val logoutButton: Button = root.requireViewById(R.id.logout_button)
    val cart: ImageView = root.requireViewById(R.id.cart)
    val navHost: FragmentContainerView = root.requireViewById(R.id.nav_host)
    val bottomBar: ComposeView = root.requireViewById(R.id.bottom_bar)

    companion object {
        // No parent is passed, so the caller must set root as content itself; the cast requires a
        // LinearLayout root.
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as LinearLayout)
    }
}
