/*
 * Shows a themed popup menu for a chapter with one action item. The item's title comes from the
 * current Action (download, cancel or remove), and a click on it runs a listener that can be
 * replaced. Each call to show builds a new PopupMenu, sets the title from mAction and keeps the
 * menu in mPopupMenu until it is clicked or dismissed. updateAction and dismiss use that field to
 * close an open menu.
 */
package com.torleno.islearn.corecontentui.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreutils.exhaustive

class ChapterItemDownloadPopupMenu(
    private val context: Context,
    initAction: Action = Action.DOWNLOAD,
    initListener: () -> Unit = {},
) {

    // Non-null only while a popup from show is open; a click, a dismissal or updateAction resets
    // it to null.
    private var mPopupMenu: PopupMenu? = null

    private var mAction: Action = initAction
    private var mActionListener: (() -> Unit)? = initListener

    fun show(anchorView: View) {
        val wrapper =
            ContextThemeWrapper(context, R.style.ContentDownloadPopupMenu)
        val popup = PopupMenu(
            wrapper,
            anchorView,
            Gravity.END,
            0,
            R.style.ContentDownloadPopupMenu
        )
        popup.inflate(R.menu.menu_download_chapter_item)

        popup.setOnMenuItemClickListener { item: MenuItem? ->
            if (item != null && item.itemId == R.id.action) mActionListener?.invoke()

            mPopupMenu = null
            true
        }
        popup.setOnDismissListener { mPopupMenu = null }

        initMenuItems(popup.menu)

        mPopupMenu = popup

        popup.show()
    }

    fun updateAction(action: Action) {
        // If the action is unchanged, an open menu stays as it is. A new action closes the menu,
        // and the new title appears only on the next show, because the title is set only there.
        if (mAction == action) return
        mAction = action

        if (mPopupMenu != null) {
            dismiss()
        }
    }

    fun setActionListener(listener: (() -> Unit)?) {
        mActionListener = listener
    }

    fun dismiss() {
        // The dismiss listener is removed first so that the dismissal below does not call back
        // into it.
        mPopupMenu?.setOnDismissListener(null)
        mPopupMenu?.dismiss()
        mPopupMenu = null
    }

    private fun initMenuItems(menu: Menu) {
        val item = menu.findItem(R.id.action)

        val textRes = when (mAction) {
            Action.DOWNLOAD -> context.getString(R.string.download_to_device)
            Action.STOP -> context.getString(R.string.cancel_download)
            Action.DELETE -> context.getString(R.string.remove_from_device)
        }.exhaustive

        item.setTitle(textRes)
    }

    enum class Action {
        DOWNLOAD,
        STOP,
        DELETE
    }
}
