/*
 * Shows the points history with pull-to-refresh through a view model picked by the optional
 * learner id in the arguments. One state observer fills the list adapter, shows either the filled
 * list's swipe layout or the empty one, and sets the spinner on both. Errors arrive as separate
 * one-off events and are shown through ErrorDelegate.
 */
package com.torleno.islearn.achievements.ui.points

import android.os.Bundle
import android.view.View
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.databinding.FragmentPointsBinding
import com.torleno.islearn.achievements.di.getPointsViewModel
import com.torleno.islearn.achievements.presentation.points.PointsEvent
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.corefeature.ui.ErrorDelegate
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

/**
 * The points history of the current user, or of a learner the supervisor looks at.
 */
class PointsFragment : BaseFragment(R.layout.fragment_points) {

    private val mBinding by viewBindings(FragmentPointsBinding::bind)
    /**
     * Lazy, so the arguments are read only after they are set; a missing id gives null.
     */
    private val mViewModel by lazy { getPointsViewModel(arguments?.getString(ARG_LEARNER_ID)) }
    private val mAdapter = PointsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so registered once for the fragment's life, not once per view.
        setOnBackPressedListener(mViewModel::back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            collapsingToolbar.setTitle(CoreR.string.tab_points)
            collapsingToolbar.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            collapsingToolbar.toolbar.setNavigationOnClickListener { mViewModel.back() }
            recyclerView.adapter = mAdapter
            // Both layouts share the refresh action, since either may be on screen.
            listOf(refresher, emptyRefresher).forEach {
                it.setOnRefreshListener(mViewModel::refresh)
                it.setScalable()
            }
        }
        // One state drives both the list and the layouts: empty points show only emptyRefresher,
        // one or more show only refresher.
        mViewModel.state.viewObserveWith { state ->
            mAdapter.submitList(state.points)
            with(mBinding) {
                refresher.visibleIfOrGone(state.points.isNotEmpty())
                emptyRefresher.visibleIfOrGone(state.points.isEmpty())
                // The spinner is set on both so it stays correct if the layout switches during a
                // refresh.
                refresher.isRefreshing = state.isRefreshing
                emptyRefresher.isRefreshing = state.isRefreshing
            }
        }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is PointsEvent.ShowError -> ErrorDelegate(requireContext()).showErrorMessage(event.error)
            }
        }
    }

    companion object {
        private const val ARG_LEARNER_ID = "ARG_LEARNER_ID"

        /**
         * Stored in the arguments so a recreated fragment reads back the same learner id.
         */
        fun newInstance(learnerId: String?) = PointsFragment().apply {
            arguments = Bundle().apply { putString(ARG_LEARNER_ID, learnerId) }
        }
    }
}
