/*
 * Gives a view pager one RankGroupFragment per rank group, titled by the group's title; update
 * swaps the list and asks the pager to refresh.
 */
package com.torleno.islearn.achievements.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torleno.islearn.achievements.ui.fragments.RankGroupFragment
import com.torleno.islearn.achievements.ui.items.RankGroupItem

internal class RanksTabAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private var mTab: List<RankGroupItem> = listOf()

    override fun getItem(position: Int): Fragment {
        // Position must be below getCount; an index past the list throws.
        val item = mTab[position]
        return RankGroupFragment.newInstance(item.id)
    }

    override fun getCount(): Int {
        return mTab.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTab[position].title
    }

    fun update(tabs: List<RankGroupItem>) {
        // The list reference is stored as given, then notifyDataSetChanged makes the pager query
        // count and pages again.
        mTab = tabs
        notifyDataSetChanged()
    }

}
