/*
 * Shows a modal, fixed-width list popup in the design-system style, filled from a
 * PopupMenuAdapter. It turns a row click into the clicked Action's type value and passes that
 * value to a caller callback.
 */
package com.torleno.islearn.core_ui_kit.designSystem.popupMenu

import android.content.Context
import androidx.appcompat.widget.ListPopupWindow
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.designSystem.getDp
import com.torleno.islearn.coreui.extensions.isRtl

internal class BasePopupMenu(context: Context, private val adapter: PopupMenuAdapter<BasePopupMenuItem>) :
    ListPopupWindow(context, null, 0, R.style.PopupMenuDS) {

    init {
        isModal = true
        width = POPUP_MENU_WIDTH
        // In RTL the popup shifts right by getDp(8); otherwise it shifts left by its full width
        // plus that gap, getDp(260) + getDp(8).
        horizontalOffset = if(context.resources.isRtl()) getDp(8) else -(POPUP_MENU_WIDTH + getDp(8))
        animationStyle = R.style.PopupMenuAnimationStyle
        setAdapter(adapter)
    }

    fun <TAction> setOnItemClick(action: (TAction?) -> Unit) {
        // Only Action rows with a non-null actionType reach the callback, so divider rows and null
        // types are ignored and action is never given null here.
        setOnItemClickListener { _, _, position, _ ->
            (adapter.getItem(position) as? BasePopupMenuItem.Action<*>)?.actionType?.let{
                (action as (Any) -> Unit).invoke(it)
            }
        }
    }

    companion object {
        /**
         * Computed once when the companion is initialised, then shared by every menu.
         */
        private val POPUP_MENU_WIDTH = getDp(260)
    }
}
