package com.torleno.islearn.core_ui_kit.fragments.baseActionDialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One dialog entry; type is the value handed to the click callback.
 */
data class Action<TType : Any>(
    @StringRes val name: Int,
    @DrawableRes val icon: Int,
    val accent: Accent,
    val type: TType
) {
    enum class Accent {
        NEUTRAL, CRITICAL
    }
}
