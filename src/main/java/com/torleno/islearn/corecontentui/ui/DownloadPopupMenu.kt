/*
 * Shows a themed popup menu built from a layout with download, stop and delete items. Only the
 * item that matches activeAction is visible. A click on any of the three items calls doAction with
 * the matching Action. Each call to show inflates a new PopupMenu aligned to the right of the
 * anchor view. No reference to the menu is kept, so this class cannot dismiss it later.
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

class DownloadPopupMenu(
    private val context: Context,
    private val activeAction: Action,
    private val doAction: (action: Action) -> Unit,
) {
    fun show(anchorView: View) {
        val wrapper =
            ContextThemeWrapper(context, R.style.ContentDownloadPopupMenu)
        val downloadPopupMenu = PopupMenu(
            wrapper,
            anchorView,
            Gravity.RIGHT,
            0,
            R.style.ContentDownloadPopupMenu
        )
        downloadPopupMenu.menuInflater.inflate(
            R.menu.menu_download,
            downloadPopupMenu.menu
        )
        // Returning true marks every click as handled; any item id other than the three below
        // triggers no action.
        downloadPopupMenu.setOnMenuItemClickListener { item: MenuItem? ->
            when (item!!.itemId) {
                R.id.action_download -> doAction(Action.DOWNLOAD)
                R.id.action_stop_download -> doAction(Action.STOP)
                R.id.action_delete -> doAction(Action.DELETE)
            }
            true
        }
        setMenuItemStates(downloadPopupMenu.menu)
        downloadPopupMenu.show()
    }

    private fun setMenuItemStates(menu: Menu) {
        val downloadMenuItem =
            menu.findItem(R.id.action_download)
        val stopDownloadMenuItem =
            menu.findItem(R.id.action_stop_download)
        val deleteMenuItem = menu.findItem(R.id.action_delete)

        // All three items start hidden so that exactly one is visible afterwards; for example,
        // activeAction STOP leaves only the stop item showing.
        downloadMenuItem.isVisible = false
        stopDownloadMenuItem.isVisible = false
        deleteMenuItem.isVisible = false

        when (activeAction) {
            Action.DELETE -> deleteMenuItem.setVisible(true)
            Action.STOP -> stopDownloadMenuItem.setVisible(true)
            Action.DOWNLOAD -> downloadMenuItem.setVisible(true)
        }.exhaustive
    }

    enum class Action {
        DOWNLOAD,
        STOP,
        DELETE
    }
}
