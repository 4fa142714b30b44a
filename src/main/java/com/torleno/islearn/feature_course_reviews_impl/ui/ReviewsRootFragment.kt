/*
 * Hosts the reviews screen of a course and owns its CourseReviewsStore, which the child comments
 * fragment also uses. Each state emission drives the rating bar, the review list, the menu sheet,
 * the comments child and back handling. One-off events open or close the review editor and show
 * dialogs and toasts, and any other event goes to the comments child. The editor is inflated into
 * contentGroup as a binding rather than as a fragment, so mEditor alone records whether it is
 * open.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.contentinfo.R as ContentInfoR
import com.torleno.islearn.feature_course_reviews_impl.R
import com.torleno.islearn.feature_course_reviews_impl.databinding.FragmentCourseReviewBinding
import com.torleno.islearn.feature_course_reviews_impl.databinding.FragmentReviewsRootBinding
import com.torleno.islearn.feature_course_reviews_impl.di.ICourseReviewsComponent
import com.torleno.islearn.feature_course_reviews_impl.domain.AuthorId
import com.torleno.islearn.feature_course_reviews_impl.presentation.Action
import com.torleno.islearn.feature_course_reviews_impl.presentation.CourseReviewsStore
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.ReviewState
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.menu.MenuActionAdapter
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review.IReviewItemCallback
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.root.ReviewsListAdapter
import javax.inject.Inject

/**
 * The reviews of a course over its info screen: the average rating, the reviews, the editor of the
 * user's own review, a review's comments and the menu of a review or comment.
 */
class ReviewsRootFragment : BaseFragment(R.layout.fragment_reviews_root) {

    @Inject
    lateinit var insetsProvider: IInsetsProvider

    /**
     * viewModels scopes the store to this fragment, so the store and its state outlive view
     * recreation. The child comments fragment reaches the store through this property, and
     * onCreate checks it to decide whether Init is needed.
     */
    internal val store: CourseReviewsStore by viewModels { ICourseReviewsComponent.get().viewModelFactory }

    private val mBinding by viewBindings(FragmentReviewsRootBinding::bind)
    /**
     * Non-null exactly while the editor layout sits in contentGroup. openEditor sets it,
     * closeEditor and onDestroyView clear it, and back handling branches on it.
     */
    private var mEditor: FragmentCourseReviewBinding? = null
    private lateinit var mList: ReviewsListAdapter
    private val mMenuAdapter = MenuActionAdapter { store.accept(Action.ExecuteMenuAction(it)) }

    /**
     * Starts disabled, so back falls through to other handlers until render or openEditor enables
     * it while the editor, the menu or the comments are open. With the editor open, back sends
     * BackFromReview; otherwise it sends Back for the menu or the comments.
     */
    private val mBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            store.accept(if (mEditor != null) Action.BackFromReview else Action.Back)
        }
    }

    internal val itemCallback = object : IReviewItemCallback {
        override fun onLongClick(item: ReviewItem, getRect: () -> Rect) = store.accept(Action.ShowMenu(MenuState.Target.Review(item)))
        override fun onOpenComments(item: ReviewItem) = store.accept(Action.OpenComments(item))
        // Replying from a review in the main list first opens that review's comments when they are
        // not already open, then sends ReplyToReview. The two accepts must stay in this order so
        // the reply is aimed at an open panel.
        override fun onReply(item: ReviewItem) {
            if (store.currentState.commentsState?.isOpen != true) store.accept(Action.OpenComments(item))
            store.accept(Action.ReplyToReview(item))
        }
        override fun onAvatarClick(authorId: AuthorId) = store.accept(Action.ShowPublicProfile(authorId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ICourseReviewsComponent.get().inject(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, mBackCallback)
        if (store.currentState.contentInfo == null) {
            val args = requireArguments()
            // Sent only while the store has no content info, so a store that survived recreation
            // is not initialised again. A rating of 0 in the arguments means none: newInstance
            // stores a null rating as 0, and takeIf turns it back into null, while a rating of 4
            // stays 4.
            store.accept(
                Action.Init(
                    courseId = args.getLong(ARG_COURSE_ID),
                    rating = args.getInt(ARG_RATING).takeIf { it > 0 },
                    reviewId = args.getString(ARG_REVIEW_ID),
                    reviewCommentId = args.getString(ARG_COMMENT_ID),
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding.toolbar) {
            setTitle(ContentInfoR.string.rate_course_title)
            setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            // The toolbar arrow pops the back stack directly without asking the store, unlike the
            // system back button, which goes through mBackCallback.
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }
        mList = ReviewsListAdapter(GlideImageLoader.fromContext(requireContext()), itemCallback)
        ICourseReviewsComponent.get().inject(mList)
        mBinding.recyclerView.adapter = mList.adapter
        // Changes with fromUser false are ignored, so only a touch opens review creation, and it
        // opens with the picked rating.
        mBinding.ratingBar.onRatingChange { rating, fromUser -> if (fromUser) store.accept(Action.OpenReviewCreation(rating)) }
        mBinding.menu.menuBottomSheet.adapter = mMenuAdapter
        mBinding.menu.overlay.setOnClickListener { store.accept(Action.HideMenu) }
        store.state.onEachWithViewLifecycle(::render)
        store.event.onEachWithViewLifecycle(::handle)
    }

    override fun onDestroyView() {
        mEditor = null
        super.onDestroyView()
    }

    /**
     * Runs on every state emission. For the list, the label and the empty screen: LOADING shows
     * only the empty screen with its loader, EMPTY shows only the label, CONTENT shows only the
     * list, and DISABLED shows none of the three.
     */
    private fun render(state: CourseReviewsState) = with(mBinding) {
        val type = state.screenType
        recyclerView.isVisible = type == CourseReviewsState.ScreenType.CONTENT
        label.isVisible = type == CourseReviewsState.ScreenType.EMPTY
        emptyScreen.isVisible = type in setOf(
            CourseReviewsState.ScreenType.LOADING, CourseReviewsState.ScreenType.NO_INTERNET, CourseReviewsState.ScreenType.SERVER_ERROR
        )
        val refresh = { store.accept(Action.Refresh) }
        when (type) {
            CourseReviewsState.ScreenType.LOADING -> emptyScreen.setLoadingState()
            CourseReviewsState.ScreenType.NO_INTERNET -> emptyScreen.setNoInternetState(true, refresh)
            CourseReviewsState.ScreenType.SERVER_ERROR -> emptyScreen.setServerErrorState(true, refresh)
            else -> Unit
        }
        // The rating bar appears only if the list allows a new review and no review in it belongs
        // to the current user. Before any list arrives, reviewList is null and the bar stays
        // hidden.
        ratingBar.isVisible = state.reviewList?.canAddReview == true && state.myReview == null
        mList.submit(state.ratingItem, state.reviews)

        menu.root.isVisible = state.menuState.isOpen
        mMenuAdapter.submitList(state.menuState.actions)

        val isCommentsOpen = state.commentsState?.isOpen == true
        // The comments child exists exactly while commentsState is open. commitNow applies the add
        // or remove at once, so the container visibility set next and later findFragmentByTag
        // calls in handle see the current child.
        val comments = childFragmentManager.findFragmentByTag(TAG_COMMENTS)
        if (isCommentsOpen && comments == null) {
            childFragmentManager.beginTransaction().add(R.id.bottomSheetContainer, ReviewsCommentsFragment(), TAG_COMMENTS).commitNow()
        } else if (!isCommentsOpen && comments != null) {
            childFragmentManager.beginTransaction().remove(comments).commitNow()
        }
        bottomSheetContainer.isVisible = isCommentsOpen

        mEditor?.let { renderEditor(it, state.reviewState) }
        // Recomputed on each render; openEditor also enables it directly, because the editor opens
        // from an event rather than from state.
        mBackCallback.isEnabled = mEditor != null || state.menuState.isOpen || isCommentsOpen
    }

    /**
     * Events not matched here, such as keyboard, input text and scroll events, go to the comments
     * child when it is attached and are dropped otherwise.
     */
    private fun handle(event: Event) {
        when (event) {
            Event.OpenReview -> openEditor()
            Event.CloseReview -> closeEditor()
            is Event.ShowDeleteReviewDialog -> AlertDialog.Builder(requireContext())
                .setMessage(ContentInfoR.string.delete_review)
                .setPositiveButton(ContentInfoR.string.delete) { _, _ -> store.accept(Action.DeleteReview(event.reviewId.value)) }
                .setNegativeButton(CoreResR.string.cancel, null)
                .show()
            is Event.ShowError -> toast(
                if (event.errorType == ApiResult.ErrorType.NoInternet) CoreResR.string.no_internet_connection else CoreResR.string.server_error
            )
            Event.ShowCommentSendError -> toast(com.torleno.islearn.ui_kit_comments.R.string.news_comments_comment_send_error)
            else -> (childFragmentManager.findFragmentByTag(TAG_COMMENTS) as? ReviewsCommentsFragment)?.handle(event)
        }
    }

    private fun openEditor() {
        // A repeated OpenReview leaves the existing editor in place instead of inflating a second
        // one.
        if (mEditor != null) return
        val editor = FragmentCourseReviewBinding.inflate(layoutInflater, mBinding.contentGroup, true)
        mEditor = editor
        mBinding.contentGroup.isVisible = true
        // The editor fields are seeded once from the current review state. After that, text and
        // rating flow only from the views to the store, and renderEditor updates just the send
        // item and the progress bar.
        val review = store.currentState.reviewState
        with(editor.toolbar) {
            setTitle(if (review.mode == ReviewState.Mode.EDIT) ContentInfoR.string.edit_review else ContentInfoR.string.your_review)
            setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener { store.accept(Action.BackFromReview) }
            inflateMenu(R.menu.menu_send_or_edit_review)
            setOnMenuItemClickListener {
                store.accept(Action.SendReview)
                true
            }
        }
        editor.ratingBar.setRating(review.rating)
        // Both listeners are attached after the initial values are set, and the rating listener
        // also filters on fromUser, so seeding the fields sends neither SetRating nor SetText.
        editor.ratingBar.onRatingChange { rating, fromUser -> if (fromUser) store.accept(Action.SetRating(rating)) }
        editor.textReview.setText(review.text)
        editor.textReview.doAfterTextChanged { store.accept(Action.SetText(it?.toString().orEmpty())) }
        renderEditor(editor, review)
        mBackCallback.isEnabled = true
    }

    private fun renderEditor(editor: FragmentCourseReviewBinding, review: ReviewState) {
        // Example: a sendable review that is still loading keeps the send item disabled; if
        // findItem returns null, the menu is left untouched.
        editor.toolbar.menu.findItem(R.id.action_send)?.isEnabled = review.isSendEnabled && !review.isLoading
        editor.progressBar.isVisible = review.isLoading
    }

    private fun closeEditor() {
        val editor = mEditor ?: return
        hideKeyboard(editor.textReview)
        mBinding.contentGroup.removeAllViews()
        mBinding.contentGroup.isVisible = false
        mEditor = null
        // Rendering right away updates the back callback and the screen for the closed editor,
        // without waiting for the store to emit a new state.
        render(store.currentState)
    }

    companion object {
        private const val ARG_COURSE_ID = "ARG_COURSE_ID"
        private const val ARG_RATING = "ARG_RATING"
        private const val ARG_REVIEW_ID = "ARG_REVIEW_ID"
        private const val ARG_COMMENT_ID = "ARG_COMMENT_ID"
        /**
         * This tag is shared by render, which adds and removes the comments child, and by handle,
         * which forwards events to it.
         */
        private const val TAG_COMMENTS = "comments"

        fun newInstance(courseId: Long, rating: Int?, reviewId: String?, reviewCommentId: String?) = ReviewsRootFragment().apply {
            arguments = bundleOf(
                ARG_COURSE_ID to courseId,
                ARG_RATING to (rating ?: 0),
                ARG_REVIEW_ID to reviewId,
                ARG_COMMENT_ID to reviewCommentId,
            )
        }
    }
}
