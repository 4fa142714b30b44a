/*
 * Keeps one list of tab items that feeds both a ViewPager2 fragment pager and a TabLayout of
 * custom title-and-count tab views. Calling update replaces the list, refreshes the pager and
 * rebuilds every tab from the same list, so tab and page indexes match; subclasses supply names
 * and page fragments.
 */
package com.torleno.islearn.coreui.tabs

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.databinding.LayTabWithCountBinding
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.uiLazy

abstract class DynamicTabAdapter<ItemType : ITabItem>(
    private val fragment: BaseFragment,
) : FragmentStateAdapter(fragment) {
    private val mTabs: MutableList<ItemType> = mutableListOf()

    open val selectedColor: Int by uiLazy {
        fragment.color(R.color.HeaderTab_Content_Selected)
    }
    open val unselectedColor: Int by uiLazy {
        fragment.color(R.color.HeaderTab_Content_Normal)
    }
    open val selectedBackgroundTint: Int by uiLazy {
        fragment.color(R.color.HeaderTab_Fill_Selected)
    }

    /**
     * Extra margin placed before the first tab and after the last; 0 adds none.
     */
    open val tabMargin: Int = 0

    abstract fun ItemType.getName(): String

    fun update(tabs: List<ItemType>, tabLayout: TabLayout) {
        mTabs.clear()
        mTabs.addAll(tabs)
        notifyDataSetChanged()

        tabLayout.removeAllTabs()
        // itemCount reads mTabs, so one tab is built per pager page.
        repeat(itemCount) {
            // Each tab goes in at its own index and is selected when its item's isSelected is
            // true.
            tabLayout.addTab(tabLayout.newTab().apply {
                customView = createTabView(it)
            }, it, mTabs.getOrNull(it)?.isSelected == true)
        }

        tabLayout.getTabAt(0)?.view?.updateMargin(start = tabMargin)
        // With an empty list lastIndex is -1, getTabAt returns null and no margin is set; with one
        // tab both margins go on the same view.
        tabLayout.getTabAt(mTabs.lastIndex)?.view?.updateMargin(end = tabMargin)
    }
    override fun getItemCount() = mTabs.size

    override fun createFragment(position: Int) = createFragment(mTabs, position)

    abstract fun createFragment(items: List<ItemType>, position: Int): Fragment

    /**
     * Returns null for an index outside mTabs; otherwise tint and text colors follow the item's
     * isSelected when the view is built.
     */
    private fun createTabView(position: Int): View? {
        val tab = mTabs.getOrNull(position) ?: return null
        val view = LayTabWithCountBinding.inflate(fragment.layoutInflater).also {
            it.title.text = tab.getName()
            it.count.text = tab.count.toString()
            // Hidden when count is null, since toString would otherwise show the text null.
            it.count.isVisible = tab.count != null
            if (tab.isSelected) {
                it.root.background.setTint(selectedBackgroundTint)
                it.title.setTextColor(selectedColor)
                it.count.setTextColor(selectedColor)
            } else {
                it.root.background.setTint(Color.TRANSPARENT)
                it.title.setTextColor(unselectedColor)
                it.count.setTextColor(unselectedColor)
            }
        }
        return view.root
    }
}
