/*
 * Shows rank groups as pages of a ViewPager with a tab strip under a collapsing toolbar, driven by
 * the rankGroups state of RanksViewModel. onViewCreated sets up the toolbar, then the pager and
 * tabs, then subscribes, so the adapter exists before any state arrives. Each state replaces the
 * adapter's pages and rebuilds one custom tab view per tab with the right title color. The tab
 * strip is hidden when there is only a default group. The view model's currentItem holds the
 * selected page index: it is saved on pause and on tab selection while resumed, and restored after
 * each update.
 */
package com.torleno.islearn.achievements.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.di.getRanksViewModel
import com.torleno.islearn.achievements.ui.adapters.RanksTabAdapter
import com.torleno.islearn.achievements.ui.items.RankGroupItem
import com.torleno.islearn.achievements.ui.view.RankGroupsViewState
import com.torleno.islearn.achievements.viewmodel.RanksViewModel
import com.torleno.islearn.coreui.extensions.commonMarginInPx
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.utils.OnTabSelectedListener
import com.torleno.islearn.coreutils.exhaustive
import kotlinx.android.synthetic.main.fragment_ranks.*
import kotlinx.android.synthetic.main.lay_rank_tab.view.*

class RanksFragment : BaseFragment() {

    override val layoutRes = R.layout.fragment_ranks

    // Resolved in onAttach, before any view exists, so tab listeners and updateViewPager can use
    // them. They stay 0 until then.
    private var mSelectedTabTextColor: Int = 0
    private var mUnselectedTabTextColor: Int = 0

    // Created in initViewPager. It must exist before updateList or getPageTabView runs.
    private lateinit var mTabsAdapter: RanksTabAdapter

    val viewModel: RanksViewModel by getRanksViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mSelectedTabTextColor = ContextCompat.getColor(context, R.color.HeaderTab_Content_Selected)
        mUnselectedTabTextColor = ContextCompat.getColor(context, R.color.HeaderTab_Content_Normal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initViewPager()
        subscribeToViewModel()
    }

    override fun onPause() {
        super.onPause()
        saveCurrentPageNumber()
    }

    private fun initToolbar() {
        collapsingToolbar.setTitle(R.string.tab_rating)
        collapsingToolbar.expandedTitleMarginStart = context.commonMarginInPx
        collapsingToolbar.setHeaderPadding(
            context.commonMarginInPx,
            context.commonMarginInPx
        )
        collapsingToolbar.initAnimationsOnTablet(appBarLayout)
        collapsingToolbar.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
        collapsingToolbar.toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                activity?.onBackPressed()
            }
        })
    }

    private fun initViewPager() {
        mTabsAdapter = RanksTabAdapter(childFragmentManager)
        viewPager.adapter = mTabsAdapter

        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only a selection made while resumed updates the saved index. Selections fired
                // while the fragment is not resumed are not saved here; onPause saves the index
                // instead.
                if (lifecycle.currentState === Lifecycle.State.RESUMED) {
                    saveCurrentPageNumber()
                }
                // The custom view is null until updateViewPager assigns it, so each step is
                // null-checked.
                tab?.let { currentTab ->
                    currentTab.customView?.let { view ->
                        view.title?.let { title -> title.setTextColor(mSelectedTabTextColor) }
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { currentTab ->
                    currentTab.customView?.let { view ->
                        view.title?.let { title -> title.setTextColor(mUnselectedTabTextColor) }
                    }
                }
            }
        })
    }

    private fun subscribeToViewModel() {
        viewObserveWith(viewModel.rankGroups, ::updateList)
    }

    private fun updateList(viewState: RankGroupsViewState) {
        when(viewState) {
            is RankGroupsViewState.OnlyDefault -> {
                // A lone default group is wrapped in a one-element list so it goes through the
                // same pager path, and the tab strip is hidden.
                updateViewPager(listOf(viewState.group))
                gone(tabLayoutContainer)
            }
            is RankGroupsViewState.SeveralGroups -> {
                updateViewPager(viewState.groups)
                visible(tabLayoutContainer)
            }
        }.exhaustive
        // Restores the saved page after the pages are replaced. For example, a saved 2 with three
        // groups shows the third page; ViewPager clamps an index past the last page.
        viewPager.currentItem = viewModel.currentItem
    }

    private fun updateViewPager(items: List<RankGroupItem>) {
        mTabsAdapter.update(items)
        // Expects the tab layout to hold one tab per adapter page once update returns. Each tab
        // gets a fresh custom view whose title color marks the pager's current item.
        for (i in 0 until tabLayout.tabCount) {
            val tabView: View = getPageTabView(i)
            val tab: TabLayout.Tab? = tabLayout.getTabAt(i)
            if (i == viewPager.currentItem) {
                tabView.title?.let { title -> title.setTextColor(mSelectedTabTextColor) }
            } else {
                tabView.title?.let { title -> title.setTextColor(mUnselectedTabTextColor) }
            }
            tab?.customView = tabView
        }
    }

    private fun getPageTabView(position: Int): View {
        // Inflated with no parent, so the tab takes the view as its custom view without attaching
        // it anywhere first.
        val view = LayoutInflater.from(context).inflate(R.layout.lay_rank_tab, null)
        view.title.text = mTabsAdapter.getPageTitle(position)
        return view
    }

    private fun saveCurrentPageNumber() {
        viewModel.currentItem = viewPager.currentItem
    }
}
