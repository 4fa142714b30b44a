/*
 * Shows a learning path's details: its description, its duration, a course expert contact block
 * and a reviews section with average rating, review count and a swipe-to-refresh list. State comes
 * from two activity-scoped view models, and every observer is bound to viewLifecycleOwner, so
 * handlers run only while the view exists and can safely call requireView. onActivityCreated fixes
 * the setup order: hide reviews, restore the description, observe learning path data, attach the
 * adapter, observe reviews, fetch, then wire the avatar loader and refresh gesture. The reviews
 * adapter lives in the view model, so it is detached from the list when the view goes away.
 */
package com.torleno.islearn.contentinfo.ui.learningPath

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.presentation.learningPath.LearningPathInfoViewModel
import com.torleno.islearn.contentinfo.ui.view.duration.DurationView
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState
import com.torleno.islearn.contentinfo.viewmodel.ReviewsViewModel
import com.torleno.islearn.coreui.extensions.goneIfOrVisible
import com.torleno.islearn.coreui.ui.utils.updateDescriptionViewState
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreui.ui.view.getExportedExpandableTextView
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_messaging_api.app.CourseConversation
import com.torleno.islearn.feature_reviews_api.domain.ReviewList

class DetailsFragment : Fragment() {

    /**
     * Scoped to the activity, so the instance is shared with other fragments of that activity and
     * outlives recreation of this fragment; it stays null if no activity was attached on first
     * read.
     */
    private val mReviewsViewModel by uiLazy {
        activity?.let {
            ViewModelProviders.of(it).get(ReviewsViewModel::class.java)
        }
    }

    /**
     * Same activity scoping as the reviews view model; every use below tolerates null.
     */
    private val mLearningPathInfoViewModel by uiLazy {
        activity?.let { ViewModelProviders.of(it).get(LearningPathInfoViewModel::class.java) }
    }

    companion object {

        fun newInstance(): DetailsFragment {
            return DetailsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_learning_path_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Starts with the reviews frame gone, until updateReviews or isReviewEnable decides
        // otherwise.
        isShowingReviews(false)

        initDescriptionView()

        subscribeToLearningPathViewModel()

        setupReviews()

        setupExpert()

        setRefreshReviewsListener()
    }

    /**
     * Falls back to expanded when there is no view model; each toggle is written back so the state
     * survives view recreation.
     */
    private fun initDescriptionView() {
        val isExpanded =
                mLearningPathInfoViewModel?.isDescriptionExpanded ?: true

        getExportedExpandableTextView().initView(isExpanded) { isExpandedNow ->
            mLearningPathInfoViewModel?.isDescriptionExpanded = isExpandedNow
        }
    }

    private fun subscribeToLearningPathViewModel() {
        // Each stream drives its own section: the description, the duration widget and the expert
        // block.
        mLearningPathInfoViewModel?.let { viewModel ->

            viewModel.descriptionViewState.observe(viewLifecycleOwner, Observer(this::updateDescription))
            viewModel.durationViewState.observe(viewLifecycleOwner, Observer(this::updateDurationView))
            viewModel.conversation.observe(viewLifecycleOwner, Observer(this::updateCourseConversation))
        }
    }

    /**
     * The title view and the shared expandable text view are handed to the core helper, which
     * applies the state to both.
     */
    private fun updateDescription(viewState: DescriptionViewState) {
        val descriptionTitleTextView = requireView().findViewById<TextView>(R.id.learningPathDescriptionTitle)

        updateDescriptionViewState(
                viewState,
                descriptionTitleTextView,
                getExportedExpandableTextView()
        )
    }

    /**
     * The adapter is attached before the fetch so the first results already have a list to fill.
     */
    private fun setupReviews() {
        initRecyclerView()
        subscribeToReviewViewModel()
        mReviewsViewModel?.fetchReviews()
    }

    private fun subscribeToReviewViewModel() {
        mReviewsViewModel?.let { viewModel ->
            viewModel.reviews.observe(viewLifecycleOwner, Observer(this::updateReviews))
            viewModel.refreshing.observe(viewLifecycleOwner, Observer(this::isVisibleRefreshingProgressBar))
            // Reviews and this flag both drive the same frame, so whichever emits last decides its
            // visibility.
            viewModel.isReviewEnable().observe(viewLifecycleOwner, Observer(this::isShowingReviews))
            viewModel.showError.observe(viewLifecycleOwner, Observer(this::showErrorToast))
        }
    }

    /**
     * Only installs the Glide loader; the avatar's image and name arrive later through
     * updateCourseConversation.
     */
    private fun setupExpert() {
        val avatar = requireView().findViewById<AvatarView>(R.id.expertAvatar)

        context?.let {
            avatar.setImageLoader(GlideImageLoader.fromContext(it))
        }
    }

    /**
     * A null conversation hides the whole expert group. Otherwise name and avatar are filled, and
     * the four contact views follow isMessagingEnabled, which defaults to false without a view
     * model.
     */
    private fun updateCourseConversation(maybeConversation: CourseConversation?) {
        if (maybeConversation == null) {
            requireView().findViewById<View>(R.id.courseExpertGroup).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.courseExpertGroup).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.expertName).text = maybeConversation.expertName

            requireView().findViewById<AvatarView>(R.id.expertAvatar).update(
                    AvatarView.ViewState(
                            maybeConversation.expertAvatarURL,
                            maybeConversation.expertName
                    )
            )

            val isMessagingEnabled = mLearningPathInfoViewModel?.isMessagingEnabled ?: false

            requireView().findViewById<TextView>(R.id.contactTitle).visibility = if (isMessagingEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            requireView().findViewById<TextView>(R.id.contactSubtitle).visibility = if (isMessagingEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            requireView().findViewById<ImageView>(R.id.contactIcon).visibility = if (isMessagingEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            requireView().findViewById<FrameLayout>(R.id.clickableArea).visibility = if (isMessagingEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The listener is set even when messaging is off, but a GONE area receives no taps.
            requireView().findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener {
                mLearningPathInfoViewModel?.onContactTheExpertClicked()
            }
        }
    }

    /**
     * Skipped when no context is attached. A pull asks for fresh reviews, and the spinner is
     * cleared through the refreshing stream.
     */
    private fun setRefreshReviewsListener() {
        context?.let {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview)
                    ?.setColorSchemeColors(ContextCompat.getColor(it, R.color.DownloadIndicator2_Progress))
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview)
                    ?.setOnRefreshListener {
                        mReviewsViewModel?.updateReviews(true)
                    }
        }
    }

    /**
     * A null list leaves the UI unchanged.
     */
    private fun updateReviews(reviewList: ReviewList?) {
        reviewList?.let {

            // Visibility depends on the average, not the count: an average of 0.0 hides the
            // section even if reviews exist.
            isShowingReviews(it.averageRating  > 0)

            val reviewsCount = it.reviews.count()
            // The count is both the plural selector and the format argument; for example, 3
            // reviews picks the plural form and formats it with 3.
            requireView().findViewById<TextView>(R.id.countRatedUser).text =
                    resources.getQuantityString(R.plurals.countRated, reviewsCount, reviewsCount)
            if (reviewsCount == 0) {
                // INVISIBLE rather than GONE, so the empty label still holds its place in the
                // layout.
                requireView().findViewById<TextView>(R.id.countRatedUser).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.countRatedUser).visibility = View.VISIBLE
            }

            // The adapter is owned by the view model, so refreshing it updates whichever list it
            // is currently attached to.
            mReviewsViewModel?.reviewsAdapter?.refresh(it.reviews)

            requireView()
                    .findViewById<RatingBar>(R.id.averageRatingBar).rating =
                    it.averageRating
            // The raw Float is printed as is, for example 4.5 becomes "4.5".
            requireView().findViewById<TextView>(R.id.averageRatingText).text = it.averageRating.toString()
        }
    }

    private fun isShowingReviews(isShowingReviews: Boolean) {
        if (isShowingReviews) {
            requireView().findViewById<FrameLayout>(R.id.frameLayout4).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(R.id.frameLayout4).visibility = View.GONE
        }
    }

    /**
     * Driven by the view model's refreshing stream, covering refreshes the user pulls and those
     * the code starts.
     */
    private fun isVisibleRefreshingProgressBar(isVisible: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshReview)?.isRefreshing = isVisible
    }

    private fun updateDurationView(viewState: DurationViewState) {
        // The Hidden state collapses the whole wrapper; the duration view still receives every
        // state.
        requireView().findViewById<LinearLayout>(R.id.durationWidget).goneIfOrVisible(viewState is DurationViewState.Hidden)
        requireView().findViewById<DurationView>(R.id.durationView).update(viewState)
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.reviewsList).apply {
            adapter = mReviewsViewModel?.reviewsAdapter
        }
    }

    /**
     * Codes 1, 2 and 3 each show a short toast from a string resource; any other value shows
     * nothing.
     */
    private fun showErrorToast(error: Int) {
        activity?.let {
            when (error) {
                1 ->
                    Toast.makeText(it, it.resources.getString(R.string.no_connection_to_server), Toast.LENGTH_SHORT).show()
                2 ->
                    Toast.makeText(it, it.resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                3 ->
                    Toast.makeText(it, it.resources.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        // Done before super while the view still exists. The activity-scoped adapter would
        // otherwise keep its observer link to this destroyed RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.reviewsList).adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reached only when the activity itself is finishing, not on configuration changes,
        // because the view model is shared across recreations.
        if (activity?.isFinishing == true) {
            mReviewsViewModel?.onDestroy()
        }
    }
}
