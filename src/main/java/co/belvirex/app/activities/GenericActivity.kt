/*
 * Opens the main navigation graph in its own activity at a route picked by the caller.
 */
package co.belvirex.app.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import co.belvirex.app.R
import co.belvirex.app.utils.navigation.GenericNavigator

/**
 * Shows the main graph started at the route given as the "destination" extra.
 */
class GenericActivity : AppCompatActivity() {
    companion object {
        const val DESTINATION = "destination"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic)
        // The cast requires activity_generic's nav_host to hold a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The extra is required: without it the !! throws during onCreate.
        GenericNavigator.initializeNavGraph(navHost.navController, intent.getStringExtra(DESTINATION)!!)
    }
}
