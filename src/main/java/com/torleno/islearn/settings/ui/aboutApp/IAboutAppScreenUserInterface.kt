package com.torleno.islearn.settings.ui.aboutApp

/**
 * What the about screen's user does; each does nothing unless the screen's host overrides it.
 */
interface IAboutAppScreenUserInterface {
    fun back() {}
    fun openEmailToSupport() {}
    fun openTermsOfUse() {}
    fun showDebugDialog() {}
}
