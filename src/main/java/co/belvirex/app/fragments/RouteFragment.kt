/*
 * Provides one placeholder fragment for all main-graph destinations.
 */
package co.belvirex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Serves every destination of the main graph, whose screens are not part of this project: it shows
 * its route.
 */
class RouteFragment : Fragment() {
    /**
     * By onCreateView the controller's current destination is this fragment's, so its route is
     * shown; a destination without a route gives empty text.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = findNavController().currentDestination?.route }
}
