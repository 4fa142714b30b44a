/*
 * Extension functions for Material's TabLayout. addTabViews installs a factory-built custom view
 * on every tab that already exists and keeps title colors in step with selection. It must
 * therefore run after the tabs are added, since it loops over tabCount once. The remaining helpers
 * register a position callback and select a tab by index.
 */
package com.torleno.islearn.corecontentui.ui.utils

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.ui.utils.OnTabSelectedListener

fun TabLayout.addTabViews(
        currentItem: Int,
        tabViewFactory: (position: Int) -> View,
        @DimenRes spacingRes: Int = R.dimen.content_list_tab_spacing
) {
    val context = context
    // Both colors are resolved once and captured by the listener below, so a later theme change
    // does not affect them.
    val unselectedTabTextColor = context.color(com.torleno.islearn.coreui.R.color.HeaderTab_Content_Normal)
    val selectedTabTextColor = context.color(com.torleno.islearn.coreui.R.color.HeaderTab_Content_Selected)
    // The listener recolors the custom view's title on each later selection change. Tabs without a
    // custom view or a title view are skipped by the safe calls.
    addOnTabSelectedListener(object : OnTabSelectedListener() {
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(unselectedTabTextColor)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(selectedTabTextColor)
        }
    })
    val spacing = resources.getDimensionPixelSize(spacingRes)
    // One LayoutParams instance is shared by every tab's parent, giving each a right margin equal
    // to the spacing.
    val layout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
    )
    layout.setMargins(0, 0, spacing, 0)
    for (i in 0 until tabCount) {
        val tabView = tabViewFactory(i)
        val tab = getTabAt(i)
        // The initially current tab is colored directly, because the listener only reacts to later
        // selection changes.
        if (i == currentItem) {
            tabView.findViewById<TextView>(R.id.title)?.setTextColor(selectedTabTextColor)
        }
        tab?.let {
            it.customView = tabView
            (tabView.parent as LinearLayout).apply {
                this.layoutParams = layout
                this.setPadding(0, 0, 0, 0)
            }
        }
    }
}

/**
 * The callback receives the layout's selectedTabPosition. The listener is returned so the caller
 * can remove it later.
 */
fun TabLayout.onTabSelected(listener: (Int) -> Unit): OnTabSelectedListener =
        object : OnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab?) =
                    listener(selectedTabPosition)
        }.also(::addOnTabSelectedListener)


fun TabLayout.selectTabByPosition(position: Int) {
    // A position outside the tab range does nothing, because getTabAt returns null.
    getTabAt(position)?.select()
}
