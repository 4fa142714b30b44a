/*
 * Supplies a two-page pager adapter whose pages have titles only: each position maps to a
 * string-resource title, a custom tab view showing that title, and a CatalogFilter. getFilterAt
 * and getPositionOf translate between positions and filters in both directions, and the pages are
 * held by the fragment's child fragment manager.
 */
package com.torleno.islearn.contentlist.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.torleno.islearn.contentlist.R
import com.torleno.islearn.contentlist.presentation.CatalogFilter

class CatalogTabsAdapter(fragment: Fragment) : FragmentStatePagerAdapter(fragment.childFragmentManager) {

    /**
     * requireContext throws if the fragment is not attached, so the adapter must be built while it
     * is.
     */
    private val mContext: Context = fragment.requireContext()

    /**
     * Only positions 0 and 1 have titles; any other throws, and getTabView inherits that check.
     */
    override fun getPageTitle(position: Int) = when (position) {
        COURSES_POS -> mContext.getString(R.string.courses_tab)
        TRAININGS_POS -> mContext.getString(R.string.trainings_tab)
        else -> throw IllegalArgumentException("Invalid tab position $position, max tabs: $PAGE_COUNT")
    }

    // Returns an empty placeholder fragment for every page
    override fun getItem(position: Int) = Fragment()

    override fun getCount() = PAGE_COUNT

    fun getTabView(position: Int): View {
        // With a null parent, the root's XML layout params are not applied at inflation.
        val tabView = LayoutInflater.from(mContext).inflate(R.layout.lay_content_list_tab_default, null)
        val titleTextView = tabView.findViewById<TextView>(R.id.title)
        titleTextView.text = getPageTitle(position)
        return tabView
    }

    companion object {
        private const val PAGE_COUNT = 2
        private const val COURSES_POS = 0
        private const val TRAININGS_POS = 1

        /**
         * Position 1, titled as the trainings tab, maps to MEETINGS; any other position throws
         * without a message.
         */
        fun getFilterAt(position: Int): CatalogFilter = when (position) {
            COURSES_POS -> CatalogFilter.COURSES
            TRAININGS_POS -> CatalogFilter.MEETINGS
            else -> throw IllegalArgumentException()
        }

        /**
         * With no else branch this when must cover every CatalogFilter value, so adding a filter
         * also needs a position here.
         */
        fun getPositionOf(filter: CatalogFilter): Int = when (filter) {
            CatalogFilter.COURSES -> COURSES_POS
            CatalogFilter.MEETINGS -> TRAININGS_POS
        }
    }
}
