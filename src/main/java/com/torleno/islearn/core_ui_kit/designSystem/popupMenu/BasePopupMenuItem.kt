/*
 * Models popup rows as either a text Action or a Divider. An Action carries optional start and end
 * icons plus a caller-chosen type value. Each subclass fixes the viewType that the adapter reads
 * to choose its view holder.
 */
package com.torleno.islearn.core_ui_kit.designSystem.popupMenu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torleno.islearn.core_ui_kit.R

internal open class BasePopupMenuItem(val viewType: Int) {
    companion object {
        const val TYPE_ACTION = 0
        const val TYPE_DIVIDER = 1
    }

    data class Action<TType>(
        @StringRes val actionRes: Int,
        val startIcon: IconState? = null,
        val endIcon: IconState? = null,
        val actionType: TType?,
    ) : BasePopupMenuItem(TYPE_ACTION)

    data class IconState(
        @DrawableRes val resource: Int,
        @ColorRes val tint: Int = R.color.Icon_Secondary,
        val isVisible: Boolean,
    )

    object Divider : BasePopupMenuItem(TYPE_DIVIDER)
}
