/*
 * Holds the launch and warning texts and two button visibility flags.
 */
package com.torleno.islearn.corecontentui.ui.viewstate

data class InfoviewButtonsViewState(
    val launchText: String,
    val warningText: String,
    val isLaunchVisible: Boolean,
    val isCertificateVisible: Boolean
)
