/*
 * Shows the user's badges in a list that is a single column on phones and a grid otherwise, driven
 * by BadgesViewModel. onViewCreated sets up the list, both swipe-refresh containers and the
 * toolbar, and then subscribes, so every emission finds the views ready. Each badges emission
 * replaces the adapter contents and switches between the list and the empty placeholder. The
 * refresh state is copied onto both refreshers, and error events go to an ErrorActivityDelegate.
 */
package com.torleno.islearn.achievements.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.di.getBadgesViewModel
import com.torleno.islearn.achievements.ui.items.BadgeItem
import com.torleno.islearn.achievements.ui.utils.CommonAchievementsGridDecorator
import com.torleno.islearn.achievements.viewmodel.BadgesViewModel
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.torleno.islearn.coreui.extensions.animateActionBarElevation
import com.torleno.islearn.coreui.extensions.commonMarginInPx
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import kotlinx.android.synthetic.main.fragment_badges.*

class BadgesFragment : BaseFragment() {

    // Created in onAttach, so it is set before subscribeToViewModel references it during
    // onViewCreated.
    private lateinit var mErrorDelegate: ErrorActivityDelegate

    override val layoutRes: Int = R.layout.fragment_badges

    private val mViewModel:BadgesViewModel by getBadgesViewModel()
    // Kept as a field, so it outlives the fragment's view and is attached again to each new
    // RecyclerView in initRecyclerView.
    private val mItemAdapter = FastItemAdapter<BadgeItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mErrorDelegate = ErrorActivityDelegate(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        initRefresher()
        initToolbar()
        // Called last so the adapter and refreshers are configured before the first value arrives.
        subscribeToViewModel()
    }

    private fun subscribeToViewModel() {
        viewObserveWith(mViewModel.badges, ::updateList)
        viewObserveWith(mViewModel.isRefreshing(), ::updateRefresher)
        
        // The method reference reads mErrorDelegate here, so onAttach must already have run.
        viewObserveWith(mViewModel.showErrorEvent, mErrorDelegate::showErrorMessage)
    }

    private fun updateList(badges: List<BadgeItem>) {
        // Replaces every item. For an empty list, the list's refresher is hidden and the
        // placeholder shows with its own refresher.
        mItemAdapter.set(badges)
        // Show the list or the empty placeholder depending on content
        refresher.visibleIfOrGone(badges.isNotEmpty())
        emptyView.visibleIfOrGone(badges.isEmpty())
        emptyRefresher.visibleIfOrGone(badges.isEmpty())
    }

    private fun initToolbar() {
        collapsingToolbar.setTitle(R.string.badges)
        collapsingToolbar.expandedTitleMarginStart = context.commonMarginInPx
        collapsingToolbar.setHeaderPadding(context.commonMarginInPx, context.commonMarginInPx)
        collapsingToolbar.initAnimationsOnTablet(appBarLayout)
        collapsingToolbar.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
        collapsingToolbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Elevation follows the list's vertical scroll offset. This listener fires when the list
        // scrolls or is laid out.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // The offset is the total scroll distance from the top, so it is 0 when the list
                // is unscrolled.
                appBarLayout.animateActionBarElevation(rv.computeVerticalScrollOffset())
            }
        })
    }

    private fun initRecyclerView() {
        // Read on both branches because the decorator below also takes the column count on phone
        // layouts.
        val columnsCount = resources.getInteger(R.integer.common_grid_column_count)
        if (isPhoneLayout()) {
            recyclerView.layoutManager = LinearLayoutManager(context)
        } else {
            recyclerView.setPadding(context.commonMarginInPx,
                0,
                context.commonMarginInPx,
                0)
            recyclerView.layoutManager = GridLayoutManager(context, columnsCount)
        }
        recyclerView.addItemDecoration(CommonAchievementsGridDecorator(
            resources.getDimensionPixelSize(R.dimen.common_grid_gutter),
            columnsCount))
        recyclerView?.adapter = mItemAdapter
    }

    private fun initRefresher() {
        refresher.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
        // Both refreshers call the same refresh, since updateList shows only one of them at a
        // time.
        refresher.setOnRefreshListener(mViewModel::refresh)
        refresher.setScalable()

        emptyRefresher.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
        emptyRefresher.setOnRefreshListener(mViewModel::refresh)
        emptyRefresher.setScalable()
    }

    private fun updateRefresher(isRefreshing: Boolean) {
        // Both are updated so the state stays correct when updateList swaps which refresher is
        // visible.
        refresher.isRefreshing = isRefreshing
        emptyRefresher.isRefreshing = isRefreshing
    }

}
