/*
 * A pager adapter for the two catalog tabs, courses and trainings, which runs on the host
 * fragment's child fragment manager. Each page is a plain new Fragment. Companion functions map
 * tab positions to CatalogFilter values and back, and getTabView builds a custom tab view from the
 * page title.
 */
package com.torleno.islearn.content_list_impl.ui.legacy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.torleno.islearn.content_list_impl.presentation.CatalogFilter
import com.torleno.islearn.feature_content_list_impl.R

class LegacyCatalogTabsAdapter(fragment: Fragment) :
    FragmentStatePagerAdapter(fragment.childFragmentManager) {

    /**
     * requireContext runs at construction, so the fragment must be attached when the adapter is
     * created, or it throws.
     */
    private val mContext: Context = fragment.requireContext()

    /**
     * Any position other than 0 or 1 throws.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            COURSES_POS -> mContext.getString(R.string.courses_tab)
            TRAININGS_POS -> mContext.getString(R.string.trainings_tab)
            else -> throw IllegalArgumentException("Invalid tab position $position, max tabs: $PAGE_COUNT")
        }
    }

    override fun getItem(position: Int): Fragment {
        return Fragment()
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    fun getTabView(position: Int): View {
        // Inflated with no parent, so the caller must attach the returned view.
        val view = LayoutInflater.from(mContext).inflate(com.torleno.islearn.coreui.R.layout.lay_tab_default, null)
        view.findViewById<TextView>(com.torleno.islearn.corecontentui.R.id.title).text = getPageTitle(position)
        return view
    }

    companion object {
        private const val PAGE_COUNT = 2

        private const val COURSES_POS = 0
        private const val TRAININGS_POS = 1

        /**
         * The when has no else branch, so every new CatalogFilter value must get a position here
         * before this compiles.
         */
        fun getPositionOf(filter: CatalogFilter): Int {
            return when (filter) {
                CatalogFilter.COURSES -> COURSES_POS
                CatalogFilter.MEETINGS -> TRAININGS_POS
            }
        }

        /**
         * The inverse of getPositionOf: position 1 gives MEETINGS, and any other position outside
         * 0..1 throws.
         */
        fun getFilterAt(position: Int): CatalogFilter {
            return when (position) {
                COURSES_POS -> CatalogFilter.COURSES
                TRAININGS_POS -> CatalogFilter.MEETINGS
                else -> throw IllegalArgumentException()
            }
        }
    }
}
