/*
 * Carries a leave status's text, icon, colors and visibility flag for display.
 */
package com.torleno.islearn.feature_public_profile_api.ui

data class UserLeaveStatusUiData(
    val text: String,
    val icon: Int,
    val backgroundColor: Int,
    val textColor: Int,
    val isVisible: Boolean
)
