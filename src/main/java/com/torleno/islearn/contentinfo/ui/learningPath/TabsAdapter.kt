/*
 * Feeds a view pager from a replaceable list of tabs, each pairing a title string resource with a
 * factory for its page fragment. updateTabs swaps the list and notifies the pager. Titles are
 * resolved through the activity and also placed into the custom tab views this adapter inflates.
 */
package com.torleno.islearn.contentinfo.ui.learningPath

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.torleno.islearn.contentinfo.R

class TabsAdapter(private val activity: LearningPathInfoActivity)
    : FragmentStatePagerAdapter(activity.supportFragmentManager) {

    var tabs: List<Tab> = emptyList()
        private set

    override fun getPageTitle(position: Int): CharSequence = activity.getString(tabs[position].titleRes)

    /**
     * The provider runs each time the pager instantiates this page, so each call yields the
     * fragment the pager will hold.
     */
    override fun getItem(position: Int) = tabs[position].fragmentProvider()

    override fun getCount() = tabs.size

    fun getPageTabView(position: Int): View {
        // Inflated without a parent, so the root's layout parameters are not applied; position
        // must lie within tabs.
        val tabView = LayoutInflater.from(activity).inflate(R.layout.lay_tab_default, null)
        val titleView = tabView.findViewById<TextView>(R.id.title)
        titleView.text = getPageTitle(position)

        return tabView
    }

    fun updateTabs(tabs: List<Tab>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }

    class Tab(
            val titleRes: Int,
            val fragmentProvider: () -> Fragment
    )
}
