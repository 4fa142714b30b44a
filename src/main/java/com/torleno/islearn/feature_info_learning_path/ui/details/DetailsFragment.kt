/*
 * Shows the details tab as a list whose rows come from the details slice of the shared state, with
 * a rating bar above it. Row taps, description expansion and unenrolment go straight to view model
 * methods, and the view model answers with new rows and rating state. Injection runs in onCreate,
 * before the view reads the link handler.
 */
package com.torleno.islearn.feature_info_learning_path.ui.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_course_reviews_api.IReviewsListComponentProvider
import com.torleno.islearn.feature_info_learning_path.R
import com.torleno.islearn.feature_info_learning_path.databinding.FragmentLearningPathDetailsBinding
import com.torleno.islearn.feature_info_learning_path.di.ILearningPathInfoComponent
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathInfoState
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathInfoViewModel
import com.torleno.islearn.feature_info_learning_path.ui.details.adapter.DetailsAdapter
import javax.inject.Inject

/**
 * The details tab: the rating of the path, then its duration, description, team learning, curator
 * and unenrolment. It shares the view model of the path's screen.
 */
class DetailsFragment : BaseFragment(R.layout.fragment_learning_path_details) {
    @Inject
    lateinit var reviewsRootComponentProvider: IReviewsListComponentProvider

    @Inject
    lateinit var internalLinkHandler: ITextViewInternalLinkHandler

    private val mBinding by viewBindings(FragmentLearningPathDetailsBinding::bind)
    /**
     * Taken from the parent fragment's ViewModelProvider, so this tab must be a child of another
     * fragment; requireParentFragment throws otherwise.
     */
    private val viewModel: LearningPathInfoViewModel by lazy {
        ViewModelProvider(requireParentFragment())[LearningPathInfoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ILearningPathInfoComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DetailsAdapter(
            imageLoader = GlideImageLoader.fromContext(requireContext()),
            internalLinkHandler = internalLinkHandler,
            onConversationClicked = viewModel::onOpenConversation,
            onPublicProfileClicked = viewModel::openPublicProfile,
            onDescriptionExpanded = viewModel::onDescriptionExpanded,
            onTeamLearningClicked = viewModel::openTeamLearning,
            onUnenrollClicked = viewModel::showUnenrollDialog,
        )
        // The swipe container stays, but pull-to-refresh is turned off.
        mBinding.swipeRefreshReview.isEnabled = false
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.adapter = adapter
        // A user's rating goes to onRate, and the rating state rendered below updates the bar
        // again.
        mBinding.rateCourseView.onRatingChangeByUser(viewModel::onRate)
        viewModel.state.render({ it.detailsState.items }) { adapter.submitList(it) }
        viewModel.state.render(LearningPathInfoState::ratingState) { mBinding.rateCourseView.update(it) }
    }

    companion object {
        /**
         * Takes no arguments; everything comes from the parent's view model.
         */
        fun newInstance() = DetailsFragment()
    }
}
