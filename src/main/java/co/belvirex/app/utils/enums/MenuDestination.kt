/*
 * Menu destinations keyed by the string a menu gives; those strings that are graph routes match
 * MainGraphFragment's, and home is DASHBOARD.
 */
package co.belvirex.app.utils.enums

enum class MenuDestination(val asString: String) {
    WISH_LIST("wishlist"),
    INSTALL("install"),
    MY_ACCOUNT("account"),
    SMS_OPTIN("sms-optin"),
    CONTACT_SHARING("contact-sharing"),
    CART("cart"),
    DASHBOARD("home"),
    COLLECTIONS("collections"),
    NOTIFICATIONS("notifications"),
    ORDERS("orders"),
    LOCATIONS("store-location"),
    SEARCH("search"),
    NONE("");

    companion object {
        /**
         * Matches the destination, or the type where a menu has no destination. NONE where nothing
         * matches.
         */
        fun fromString(type: String?, destination: String?): MenuDestination =
            entries.firstOrNull { it.asString == (destination ?: type) } ?: NONE
    }
}
