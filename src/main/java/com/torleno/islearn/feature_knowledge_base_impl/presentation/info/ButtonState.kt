/*
 * Holds a button's flags, its optional label text and its start and end icons as Android resource
 * IDs.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ButtonState(
    val isEnabled: Boolean,
    val isVisible: Boolean,
    val isLoading: Boolean = false,
    @StringRes val labelRes: Int?,
    @DrawableRes val startIcon: Int?,
    @DrawableRes val endIcon: Int?
)
