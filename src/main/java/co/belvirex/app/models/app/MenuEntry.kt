/*
 * Wraps a SettingsMenu, plus an optional account-creation source, as one menu item. Companion
 * factories build fixed entries for install, wish list and my account. menuDestination resolves
 * the menu's type and destination once, at construction. viewType reads the type again on each
 * access and combines it with that destination to choose how the entry is shown.
 */
package co.belvirex.app.models.app

import co.belvirex.app.R
import co.belvirex.app.utils.enums.MenuDestination
import co.belvirex.app.utils.enums.ViewType
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.settings.SettingsMenu
import com.belvirex.tracker.events.AccountCreateSource
import java.util.Locale

data class MenuEntry(val settingsMenu: SettingsMenu, val accountCreatedSource: AccountCreateSource? = null) {
    companion object {
        const val VIEW = "view"
        const val INSTALL = "install"
        const val COLLECTION = "collection"

        fun installEntry(resourceRepository: ResourceRepositoryInterface = ResourceRepository): MenuEntry {
            val menu = SettingsMenu()
            menu.title = installTitle(resourceRepository)
            menu.image = "ic_get_app"
            menu.type = INSTALL
            menu.destination = MenuDestination.INSTALL.asString

            return MenuEntry(menu)
        }

        /**
         * The title is uppercased only when the configured setting is exactly true; if the app or
         * its settings are null, the title stays as the string resource.
         */
        private fun installTitle(resourceRepository: ResourceRepositoryInterface): String {
            var title = resourceRepository.getString(R.string.main_install)
            val isUpperCase = BelvirexConfiguration.getApp()?.settings?.isMenuUpperCase == true
            if (isUpperCase) {
                title = title.uppercase(Locale.getDefault())
            }
            return title
        }

        /**
         * No title or image is set here, so the entry keeps whatever SettingsMenu defaults to.
         */
        fun wishlistEntry(): MenuEntry {
            val menu = SettingsMenu()
            menu.type = VIEW
            menu.destination = MenuDestination.WISH_LIST.asString
            return MenuEntry(menu)
        }

        fun myAccountEntry(accountCreatedSource: AccountCreateSource?): MenuEntry {
            val menu = SettingsMenu()
            menu.type = VIEW
            menu.destination = MenuDestination.MY_ACCOUNT.asString

            return MenuEntry(menu, accountCreatedSource)
        }
    }

    /**
     * This is computed once, at construction. Changing settingsMenu.type or
     * settingsMenu.destination later does not update it, although viewType does pick up a changed
     * type.
     */
    val menuDestination: MenuDestination = MenuDestination.fromString(settingsMenu.type, settingsMenu.destination)

    val viewType: ViewType
        get() {
            // For example, installEntry has type "install", so it maps to INSTALL whatever its
            // destination. A type other than the three constants, or a null type, falls through to
            // WEBVIEW.
            return when (settingsMenu.type) {
                COLLECTION -> {
                    ViewType.COLLECTION
                }
                VIEW -> {
                    when (menuDestination) {
                        MenuDestination.SMS_OPTIN -> {
                            ViewType.SMS_OPTIN
                        }
                        MenuDestination.WISH_LIST -> {
                            ViewType.WISH_LIST
                        }
                        MenuDestination.CONTACT_SHARING -> {
                            ViewType.REFERRAL
                        }
                        MenuDestination.CART -> {
                            ViewType.CART
                        }
                        else -> {
                            // Any "view" entry whose destination is not one of the four listed
                            // above opens as a fragment.
                            ViewType.FRAGMENT
                        }
                    }
                }
                INSTALL -> {
                    ViewType.INSTALL
                }
                else -> {
                    ViewType.WEBVIEW
                }
            }
        }
}
