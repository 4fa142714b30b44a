/*
 * Shows a badges list with pull-to-refresh and a paged gallery over it, both fed by a view model
 * picked by the optional learner id in the arguments. The view model's state is read in slices
 * through render: the list, the refresh flag, the gallery items, and gallery visibility paired
 * with its position. Errors arrive separately as one-off events. Two swipe layouts, one around the
 * filled list and one around the empty note, share one refresh action, and exactly one of them is
 * visible at a time.
 */
package com.torleno.islearn.achievements.ui.badges

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.databinding.FragmentBadgesBinding
import com.torleno.islearn.achievements.di.getBadgesViewModel
import com.torleno.islearn.achievements.presentation.badges.BadgesEvent
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.corefeature.ui.ErrorDelegate
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

/**
 * The badges of the current user, or of a learner the supervisor looks at; a badge opens the
 * gallery of all badges at its place.
 */
class BadgesFragment : BaseFragment(R.layout.fragment_badges) {

    private val mBinding by viewBindings(FragmentBadgesBinding::bind)
    /**
     * Lazy, so the arguments are read only after the fragment has them; with no arguments or no
     * key the learner id is null.
     */
    private val mViewModel by lazy { getBadgesViewModel(arguments?.getString(ARG_LEARNER_ID)) }
    private val mAdapter = FastItemAdapter<BadgeItem>()
    private val mGalleryAdapter = FastItemAdapter<BadgeGalleryItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so once per fragment rather than once per view; back is handled
        // by the view model.
        setOnBackPressedListener(mViewModel::back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            collapsingToolbar.setTitle(CoreR.string.badges)
            collapsingToolbar.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            collapsingToolbar.toolbar.setNavigationOnClickListener { mViewModel.back() }
            recyclerView.adapter = mAdapter
            badgeGalleryList.adapter = mGalleryAdapter
            // Snaps the gallery so it settles on one badge at a time, like pages.
            PagerSnapHelper().attachToRecyclerView(badgeGalleryList)
            // Both layouts get the same listener, since either may be the one on screen when the
            // user pulls.
            listOf(refresher, emptyRefresher).forEach {
                it.setOnRefreshListener(mViewModel::refresh)
                it.setScalable()
            }
        }
        mViewModel.state.render({ it.listBadges }) { badges ->
            mAdapter.set(badges)
            // Empty list: only emptyRefresher shows; one or more badges: only refresher shows.
            mBinding.refresher.visibleIfOrGone(badges.isNotEmpty())
            mBinding.emptyRefresher.visibleIfOrGone(badges.isEmpty())
        }
        // The spinner is set on both layouts so it stays right if the list switches between empty
        // and filled during a refresh.
        mViewModel.state.render({ it.isRefreshing }) { isRefreshing ->
            mBinding.refresher.isRefreshing = isRefreshing
            mBinding.emptyRefresher.isRefreshing = isRefreshing
        }
        mViewModel.state.render({ it.galleryBadges }) { mGalleryAdapter.set(it) }
        // Visibility and position go together so that opening the gallery jumps to the view
        // model's position, e.g. position 2 shows the third badge; a hidden gallery is not
        // scrolled.
        mViewModel.state.render({ it.isGalleryVisible to it.galleryPosition }) { (isVisible, position) ->
            mBinding.badgesGalleryWrapper.visibleIfOrGone(isVisible)
            if (isVisible) mBinding.badgeGalleryList.scrollToPosition(position)
        }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is BadgesEvent.ShowError -> ErrorDelegate(requireContext()).showErrorMessage(event.error)
            }
        }
    }

    companion object {
        private const val ARG_LEARNER_ID = "ARG_LEARNER_ID"

        /**
         * The learner id goes into the arguments so a recreated fragment reads the same id back in
         * mViewModel.
         */
        fun newInstance(learnerId: String?) = BadgesFragment().apply {
            arguments = Bundle().apply { putString(ARG_LEARNER_ID, learnerId) }
        }
    }
}
