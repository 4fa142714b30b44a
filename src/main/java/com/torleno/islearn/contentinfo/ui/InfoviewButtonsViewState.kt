/*
 * Holds launch and warning texts plus launch and certificate visibility flags as one value.
 */
package com.torleno.islearn.contentinfo.ui

internal data class InfoviewButtonsViewState(
    val launchText: String,
    val warningText: String,
    val isLaunchVisible: Boolean,
    val isCertificateVisible: Boolean
)
