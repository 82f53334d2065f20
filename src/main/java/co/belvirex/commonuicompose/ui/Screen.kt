/*
 * A bottom bar tab: its route and its shown title.
 */
package co.belvirex.commonuicompose.ui

data class Screen(val destination: String, val title: String)
