/*
 * A destination's kind, web or view, and its url, both nullable.
 */
package co.belvirex.commondomain.models

data class Destination(val type: Type?, val url: String?)

enum class Type {
    WEB,
    VIEW
}
