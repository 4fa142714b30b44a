/*
 * Supplies the two ViewPager2 pages, assignment details and the attempt list, and a tab view for
 * each. Positions 0 and 1 map to both a fragment and a title, and any other position throws
 * IllegalArgumentException. Each tab view is inflated on its own and titled from a string resource
 * that is lowercased and then given a capital first letter.
 */
package com.torleno.islearn.feature_assignment_impl.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.coreui.databinding.LayTabDefaultBinding
import com.torleno.islearn.feature_assignment_impl.R
import com.torleno.islearn.feature_assignment_impl.ui.attemptList.AttemptListFragment
import com.torleno.islearn.feature_assignment_impl.ui.infoview.AssignmentDetailsFragment
import java.util.Locale

class TabsAdapter(
    private val contentInfo: ContentLaunchInfo,
    private val context: Context,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    companion object {

        private const val DETAILS_PAGE = 0
        private const val ATTEMPTS_PAGE = 1

    }

    /**
     * This count must match the page constants above, or createFragment and getPageTitle will
     * throw for the extra positions.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        DETAILS_PAGE -> AssignmentDetailsFragment.newInstance()
        ATTEMPTS_PAGE -> AttemptListFragment.newInstance(contentInfo)
        else -> throw IllegalArgumentException()
    }

    /**
     * The view is inflated with no parent and not attached, so the caller decides where it goes,
     * for example as a custom tab view.
     */
    fun getPageTabView(position: Int): View = LayTabDefaultBinding
        .inflate(LayoutInflater.from(context), null, false)
        .apply { title.text = getPageTitle(position) }
        .root

    private fun getPageTitle(position: Int): CharSequence = when (position) {
        DETAILS_PAGE -> context.getString(R.string.infoview_description_tab_title)
        ATTEMPTS_PAGE -> context.getString(R.string.infoview_attempts_tab_title)
        else -> throw IllegalArgumentException()
    }.lowercase()
        .replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }

}
