/*
 * Marks the popUpTo as saving the popped entries' state for later restore.
 */
package co.belvirex.app

import androidx.navigation.PopUpToBuilder

internal object SetupHomeUiPopUpToSaveState : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.saveState = true
    }
}
