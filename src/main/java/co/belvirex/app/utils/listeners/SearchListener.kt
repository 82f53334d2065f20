/*
 * Callback interface with two parameterless methods that return nothing, both of which
 * implementers must override.
 */
package co.belvirex.app.utils.listeners

interface SearchListener {
    fun onSearchPaused()
    fun onSearchView()
}
