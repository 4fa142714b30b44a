/*
 * Shows the user's points as a list under a collapsing toolbar, fed by a view model. Once the view
 * is created it attaches the adapter, sets up the toolbar and two pull-to-refresh containers, and
 * then subscribes to the view model's points, refreshing flag and error events. The list and the
 * empty state each have their own refresher, and both start the same refresh. Errors go through a
 * delegate built in onAttach, so it already exists when the subscriptions are made.
 */
package com.torleno.islearn.achievements.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.di.getPointsViewModel
import com.torleno.islearn.achievements.ui.items.PointsItem
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.torleno.islearn.coreui.extensions.animateActionBarElevation
import com.torleno.islearn.coreui.extensions.commonMarginInPx
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import kotlinx.android.synthetic.main.fragment_points.*

class PointsFragment : BaseFragment() {

    private val mViewModel by getPointsViewModel(this)
    // Set in onAttach, which comes before onViewCreated, so the bound reference taken in
    // subscribeToViewModel finds it initialized.
    private lateinit var mErrorDelegate: ErrorActivityDelegate

    override val layoutRes: Int = R.layout.fragment_points
    // Held by the fragment rather than the view, so each new view reuses the same adapter.
    private val mItemAdapter = FastItemAdapter<PointsItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mErrorDelegate = ErrorActivityDelegate(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initToolbar()
        initRefresher()
        subscribeToViewModel()
    }

    private fun initRecyclerView() {
        recyclerView.adapter = mItemAdapter
    }

    private fun initToolbar() {
        collapsingToolbar.initAnimationsOnTablet(appBarLayout)
        collapsingToolbar.setTitle(R.string.tab_points)
        collapsingToolbar.expandedTitleMarginStart = context.commonMarginInPx
        collapsingToolbar.setHeaderPadding(context.commonMarginInPx, context.commonMarginInPx)
        with(collapsingToolbar.toolbar) {
            setNavigationIcon(R.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        // Elevation follows the list's scroll offset, recomputed when the list scrolls or is laid
        // out.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                appBarLayout.animateActionBarElevation(rv.computeVerticalScrollOffset())
            }
        })
    }

    private fun initRefresher() {
        with(refresher) {
            setColorSchemeResources(R.color.DownloadIndicator2_Progress)
            setOnRefreshListener(mViewModel::refresh)
            setScalable()
        }

        // The empty state has its own refresh container, so pull-to-refresh still works when there
        // are no points.
        with(emptyRefresher) {
            setColorSchemeResources(R.color.DownloadIndicator2_Progress)
            setOnRefreshListener(mViewModel::refresh)
            setScalable()
        }
    }

    private fun subscribeToViewModel() {
        viewObserveWith(mViewModel.points, ::updateList)
        viewObserveWith(mViewModel.isRefreshing, ::updateRefresher)
        viewObserveWith(mViewModel.showErrorEvent, mErrorDelegate::showErrorMessage)
    }

    // With an empty list the main refresher is hidden and the empty view and its refresher are
    // shown. With one or more points it is the other way round, so only one refresher is on screen
    // at a time.
    private fun updateList(points: List<PointsItem>) {
        mItemAdapter.set(points)
        refresher.visibleIfOrGone(points.isNotEmpty())
        emptyView.visibleIfOrGone(points.isEmpty())
        emptyRefresher.visibleIfOrGone(points.isEmpty())
    }

    // Both refreshers are updated so the visible one shows the spinner and the hidden one doesn't
    // keep stale state when the list switches between empty and filled.
    private fun updateRefresher(isRefreshing: Boolean) {
        refresher.isRefreshing = isRefreshing
        emptyRefresher.isRefreshing = isRefreshing
    }
}
