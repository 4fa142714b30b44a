/*
 * Supplies the two pages of a homework info pager: the details page and the attempt list for the
 * given content, plus their titles and tab views. FragmentStatePagerAdapter creates pages on
 * demand, and any position outside 0 and 1 throws IllegalArgumentException.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import kotlinx.android.synthetic.main.lay_tab_default.view.*

class TabsAdapter(
    private val contentInfo: ContentLaunchInfo,
    private val context: Context,
    fragmentManager: FragmentManager
) :
    FragmentStatePagerAdapter(fragmentManager) {
    companion object {
        private const val DETAILS_PAGE = 0
        private const val ATTEMPTS_PAGE = 1
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            DETAILS_PAGE -> DetailsFragment.newInstance()
            ATTEMPTS_PAGE -> AttemptListFragment.newInstance(contentInfo)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getCount(): Int {
        // Must match the page constants, so adding a page means changing this count, getItem and
        // getPageTitle together.
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val title = when (position) {
            DETAILS_PAGE -> context.getString(R.string.infoview_description_tab_title)
            ATTEMPTS_PAGE -> context.getString(R.string.infoview_attempts_tab_title)
            else -> throw IllegalArgumentException()
        }

        // An input of "ATTEMPTS" is lowercased to "attempts" and then gets its first letter
        // capitalized, giving "Attempts", both using the default locale.
        return title.toLowerCase().capitalize()
    }

    fun getPageTabView(position: Int): View {
        // Inflated with a null parent, so the root's layout attributes get no parent layout params
        // here.
        val tabView = LayoutInflater.from(context).inflate(R.layout.lay_tab_default, null)
        tabView.title.text = getPageTitle(position)
        return tabView
    }
}
