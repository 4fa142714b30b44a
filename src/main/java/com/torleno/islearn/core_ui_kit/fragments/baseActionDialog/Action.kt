package com.torleno.islearn.core_ui_kit.fragments.baseActionDialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One dialog entry; action is the value handed to the click callback.
 */
data class Action<TType : Any>(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val accent: Accent,
    val action: TType
) {
    enum class Accent {
        NEUTRAL, CRITICAL
    }
}
