/*
 * Hosts the main screen: a toolbar with logo and cart, a navigation host whose graph starts at the
 * home route, and a Compose bottom bar. The bar's content comes from SetupHomeUiContent, which
 * gets the view model's home state, a remembered selected-tab state and this activity, whose
 * public helpers show or hide toolbar parts and open the wishlist. binding and navController are
 * lateinit and usable only once onCreate has set them.
 */
package co.belvirex.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import co.belvirex.app.databinding.ActivityMainBinding
import co.belvirex.app.utils.navigation.GenericNavigator
import co.belvirex.app.utils.navigation.WishlistNavigator
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonuicompose.state.HomeUIState
import co.belvirex.commonuicompose.ui.Screen

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var navController: NavController
    /**
     * Lazy, so the provider is built on first use; the instance then survives configuration
     * changes.
     */
    val viewModel: MainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        navController = binding.navHost.getFragment<NavHostFragment>().navController
        GenericNavigator.initializeNavGraph(navController, "home")
        binding.bottomBar.setContent {
            // remember keeps it across recompositions only, so it starts null again whenever the
            // activity is recreated.
            val selectedScreen = remember { mutableStateOf<String?>(null) }
            SetupHomeUiContent(viewModel.homeUIState, this, selectedScreen)()
        }
    }

    /**
     * Up pops the nav back stack; the activity's own up handling runs only when nothing was
     * popped.
     */
    override fun onSupportNavigateUp() = navController.navigateUp() || super.onSupportNavigateUp()

    fun setupTitleBar(homeUIState: HomeUIState?) {
        supportActionBar?.title = getString(R.string.app_name)
        binding.logo.isVisible = true
        binding.cart.isVisible = true
    }

    /**
     * gone() also frees their layout space, unlike invisible.
     */
    fun hideCartAndLogo() {
        binding.logo.gone()
        binding.cart.gone()
    }

    /**
     * The toolbar shows on home and on routes outside the bar; the other tabs draw their own header.
     */
    fun toggleHomeToolbarVisibility(currentScreen: Screen?) {
        binding.toolbar.isVisible = currentScreen == null || currentScreen.destination == "home"
    }

    fun showWishlist() {
        WishlistNavigator.openWishlistActivity(this)
    }
}

internal fun getSelectedScreen(selectedScreen: MutableState<String?>): String? = selectedScreen.value

internal fun setSelectedScreen(selectedScreen: MutableState<String?>, destination: String) {
    selectedScreen.value = destination
}
