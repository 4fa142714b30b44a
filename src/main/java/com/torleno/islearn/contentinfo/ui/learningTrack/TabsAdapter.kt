/*
 * Builds the two-page pager on the learning-track screen. Each Tab pairs a title string resource
 * with a lambda that creates its fragment. The pager looks up titles, fragments and the count by
 * position in that list, and getPageTabView wraps a page title in an inflated tab view.
 */
package com.torleno.islearn.contentinfo.ui.learningTrack

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.torleno.islearn.contentinfo.R

/**
 * Construct only while the fragment is attached: the childFragmentManager throws if the fragment has
 * not been attached.
 */
class TabsAdapter(private val fragment: LearningTrackFragment) :
    FragmentStatePagerAdapter(fragment.childFragmentManager) {

    /**
     * List order sets page positions: index 0 is the structure page and index 1 is the details
     * page.
     */
    private val mTabs = listOf(
        Tab(
            R.string.infoview_learning_path_structure_title,
            { StructureFragment.newInstance() }),
        Tab(
            R.string.learning_track_description_title,
            { DetailsFragment.newInstance() })
    )

    override fun getPageTitle(position: Int): CharSequence = fragment.getString(mTabs[position].titleRes)

    /**
     * The provider runs on every call, so each call returns a new fragment, and a position outside
     * 0..1 throws from the list lookup.
     */
    override fun getItem(position: Int) = mTabs[position].fragmentProvider.invoke()

    override fun getCount() = mTabs.size

    fun getPageTabView(position: Int): View {
        val tabView =
            LayoutInflater.from(fragment.context).inflate(R.layout.lay_tab_default, null)
        val titleView = tabView.findViewById<TextView>(R.id.title)
        titleView.text = getPageTitle(position)

        return tabView
    }

    class Tab(val titleRes: Int, val fragmentProvider: () -> Fragment)
}
