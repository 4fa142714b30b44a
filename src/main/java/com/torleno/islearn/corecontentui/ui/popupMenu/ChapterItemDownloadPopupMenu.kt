/*
 * Shows a popup menu with one action item, whose title comes from the Action fixed at
 * construction, and runs the listener when that item is tapped. Each show call builds a new
 * PopupMenu and keeps it in mPopupMenu until it is tapped, dismissed, or closed through dismiss().
 * The listener can be swapped at any time, because it is read only when the item is clicked.
 */
package com.torleno.islearn.corecontentui.ui.popupMenu

import android.content.Context
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreutils.getExhaustive

class ChapterItemDownloadPopupMenu constructor(
        private val context: Context,
        initAction: Action = Action.DOWNLOAD,
        initListener: () -> Unit = {}
) {

    // The menu currently on screen, or null; dismiss() acts only on this one.
    private var mPopupMenu: PopupMenu? = null
    private var mAction: Action = initAction
    private var mActionListener: (() -> Unit)? = initListener

    fun show(anchorView: View) {
        val popupMenu = PopupMenu(context, anchorView)
        popupMenu.inflate(R.menu.menu_download_chapter_item)

        popupMenu.setOnMenuItemClickListener { item ->
            if (item != null && item.itemId == R.id.action) {
                mActionListener?.invoke()
            }

            mPopupMenu = null
            true
        }

        popupMenu.setOnDismissListener { mPopupMenu = null }

        initMenuItems(popupMenu.menu)

        mPopupMenu = popupMenu
        popupMenu.show()
    }

    fun setActionListener(listener: (() -> Unit)?) {
        mActionListener = listener
    }

    fun dismiss() {
        // Removing the dismiss listener first keeps its callback from firing during the dismiss
        // below.
        mPopupMenu?.setOnDismissListener(null)
        mPopupMenu?.dismiss()
        mPopupMenu = null
    }

    private fun initMenuItems(menu: Menu) {
        val actionMenuItem = menu.findItem(R.id.action)

        val title = when (mAction) {
            Action.DELETE -> context.getString(com.torleno.islearn.coreres.R.string.remove_from_device)
            Action.STOP -> context.getString(com.torleno.islearn.coreres.R.string.cancel_download)
            Action.DOWNLOAD -> context.getString(com.torleno.islearn.coreres.R.string.download_to_device)
        }
        actionMenuItem.title = title.getExhaustive()
    }

    enum class Action {
        DOWNLOAD, STOP, DELETE
    }
}
