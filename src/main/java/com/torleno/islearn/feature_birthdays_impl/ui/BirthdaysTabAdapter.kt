/*
 * Names the birthday tabs and builds the list fragment for each one from the tab's TabState.Tab
 * type. FUTURE and PAST each map to their own string resource and to
 * BirthdaysListFragment.newInstance with that type.
 */
package com.torleno.islearn.feature_birthdays_impl.ui

import androidx.fragment.app.Fragment
import com.torleno.islearn.coreui.tabs.DynamicTabAdapter
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_birthdays_impl.R
import com.torleno.islearn.feature_birthdays_impl.presentation.TabState

internal class BirthdaysTabAdapter(
    private val fragment: BaseFragment,
) : DynamicTabAdapter<TabItem<TabState.Tab>>(fragment) {

    /**
     * The when is exhaustive over TabState.Tab, so a new tab type fails to compile here until it
     * gets a string.
     */
    override fun TabItem<TabState.Tab>.getName(): String = fragment.getString(
        when (type) {
            TabState.Tab.FUTURE -> R.string.birthdays_tab_future
            TabState.Tab.PAST -> R.string.birthdays_tab_past
        }
    )

    /**
     * A position past the list, such as 2 with two items, yields a bare Fragment instead of
     * throwing.
     */
    override fun createFragment(items: List<TabItem<TabState.Tab>>, position: Int): Fragment =
        items.getOrNull(position)?.let { BirthdaysListFragment.newInstance(it.type) } ?: Fragment()
}
