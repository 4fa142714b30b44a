/*
 * Flags for which about-screen rows show, and whether debug is on.
 */
package com.torleno.islearn.settings.ui.aboutApp

data class AboutAppScreenState(
    val isContactUsVisible: Boolean,
    val isTermsOfUseVisible: Boolean,
    val isDebugEnabled: Boolean,
)
