/*
 * The kinds of view a menu entry's viewType can name.
 */
package co.belvirex.app.utils.enums

enum class ViewType {
    COLLECTION,
    SMS_OPTIN,
    WISH_LIST,
    REFERRAL,
    CART,
    FRAGMENT,
    INSTALL,
    WEBVIEW
}
