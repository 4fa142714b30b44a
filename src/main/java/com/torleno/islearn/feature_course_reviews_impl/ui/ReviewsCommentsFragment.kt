/*
 * Shows the comment panel of one review: the review on top, its comments below it, and a message
 * input. It holds no screen state of its own. It reads and writes the store owned by the parent
 * ReviewsRootFragment, sending user actions to it and rendering each distinct commentsState it
 * emits. The parent adds this fragment only while comments are open, and it forwards to handle()
 * the events it does not handle itself.
 */
package com.torleno.islearn.feature_course_reviews_impl.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import com.torleno.islearn.core_ui_kit.view.MessageInputViewState.TitleMode
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_course_reviews_impl.R
import com.torleno.islearn.feature_course_reviews_impl.databinding.FragmentReviewsCommentsRootBinding
import com.torleno.islearn.feature_course_reviews_impl.di.ICourseReviewsComponent
import com.torleno.islearn.feature_course_reviews_impl.domain.AuthorId
import com.torleno.islearn.feature_course_reviews_impl.presentation.Action
import com.torleno.islearn.feature_course_reviews_impl.presentation.CommentItem
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.comment.CommentsAdapter
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.comment.ICommentItemCallback
import com.torleno.islearn.feature_course_reviews_impl.ui.adapter.review.ReviewsAdapter
import com.torleno.islearn.ui_kit_comments.R as CommentsR
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * The comments of one review, under it, with the input that answers the review or a comment; it
 * shows the store of the [ReviewsRootFragment] that holds it.
 */
class ReviewsCommentsFragment : BaseFragment(R.layout.fragment_reviews_comments_root) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    @Inject
    lateinit var internalLinkHandler: ITextViewInternalLinkHandler

    /**
     * Looked up on every access. The cast throws unless this fragment was added as a child of
     * ReviewsRootFragment, whose store supplies all state here and receives all actions.
     */
    private val root get() = requireParentFragment() as ReviewsRootFragment
    private val mBinding by viewBindings(FragmentReviewsCommentsRootBinding::bind)
    private lateinit var mReviewAdapter: ReviewsAdapter
    private lateinit var mCommentsAdapter: CommentsAdapter

    /**
     * A long press opens the same shared menu used for reviews, with this comment as its target.
     * Reply and avatar taps also go straight to the parent's store.
     */
    private val mCommentCallback = object : ICommentItemCallback {
        override fun onLongClick(item: CommentItem, getRect: () -> Rect) = root.store.accept(Action.ShowMenu(MenuState.Target.Comment(item)))
        override fun onReply(item: CommentItem) = root.store.accept(Action.ReplyToComment(item))
        override fun onAvatarClick(authorId: AuthorId) = root.store.accept(Action.ShowPublicProfile(authorId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated reads internalLinkHandler and render reads
        // emptyListImageFeatureToggle.
        ICourseReviewsComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageLoader = GlideImageLoader.fromContext(requireContext())
        // The review row reuses the parent's itemCallback, so its long press, reply and avatar
        // taps behave as they do in the main list.
        mReviewAdapter = ReviewsAdapter(imageLoader, root.itemCallback, internalLinkHandler)
        mCommentsAdapter = CommentsAdapter(mCommentCallback, imageLoader, internalLinkHandler)
        // The review adapter comes first, so the review sits at position 0 and the comments follow
        // it; handle relies on this order when it scrolls to the end.
        mBinding.recyclerView.adapter = ConcatAdapter(mReviewAdapter, mCommentsAdapter)
        with(mBinding.toolbar) {
            setTitle(CommentsR.string.news_comments_second_level_list_title)
            setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener { root.store.accept(Action.Back) }
        }
        with(mBinding.messageInputView) {
            hint = getString(R.string.course_reviews_input_hint)
            setOnSendClick { root.store.accept(Action.SendComment) }
            // Each value that textData emits is sent to the store, so the store holds the input
            // text rather than the view.
            textData.onEachWithViewLifecycle { root.store.accept(Action.SetInputText(it)) }
        }
        // Null commentsState values are filtered out and equal ones are dropped by
        // distinctUntilChanged, so changes elsewhere on the screen do not re-render this panel.
        root.store.state.mapNotNull { it.commentsState }.distinctUntilChanged().onEachWithViewLifecycle(::render)
    }

    private fun render(state: CommentsState) {
        mReviewAdapter.submitList(listOf(state.review))
        mCommentsAdapter.submitList(state.items)
        val emptyScreen = mBinding.emptyScreen
        // Any screen type other than CONTENT shows the empty screen; the when below fills it for
        // no internet, server error and loading.
        emptyScreen.isVisible = state.screenType != CourseReviewsState.ScreenType.CONTENT
        val refresh = { root.store.accept(Action.RefreshComments) }
        // Unlike the parent list, which always passes true, the error screens here show an image
        // only when the toggle is on.
        val isImageEnabled = emptyListImageFeatureToggle.isEnabled
        when (state.screenType) {
            CourseReviewsState.ScreenType.NO_INTERNET -> emptyScreen.setNoInternetState(isImageEnabled, refresh)
            CourseReviewsState.ScreenType.SERVER_ERROR -> emptyScreen.setServerErrorState(isImageEnabled, refresh)
            CourseReviewsState.ScreenType.LOADING -> emptyScreen.setLoadingState()
            else -> Unit
        }
        val input = state.messageInputViewState
        with(mBinding.messageInputView) {
            isVisible = input.isVisible
            setLoading(input.isLoading)
            // The Edit and Answer titles both come with a close action that sends
            // SetInputDefaultMode. An Answer with a null userName shows an empty title.
            when (val mode = input.titleMode) {
                TitleMode.None -> setTitle(null)
                TitleMode.Edit -> setTitle(getString(CommentsR.string.news_comments_comment_input_edit)) {
                    root.store.accept(Action.SetInputDefaultMode)
                }
                is TitleMode.Answer -> setTitle(mode.userName.orEmpty()) { root.store.accept(Action.SetInputDefaultMode) }
            }
        }
    }

    /**
     * The events of the input and the list, which the root fragment hands on.
     */
    internal fun handle(event: Event) {
        // The parent forwards events without checking this view, so when there is no view this
        // returns before the binding is touched.
        if (view == null) return
        val input = mBinding.messageInputView
        when (event) {
            Event.HideKeyboard -> hideKeyboard(input)
            Event.ShowKeyboard -> input.showKeyboard(this)
            is Event.SetInputText -> input.text = event.text
            // Targets the last position across both adapters: one review row plus five comments
            // gives 1 + 5 - 1 = 5.
            Event.ScrollToEnd -> mBinding.recyclerView.scrollToPosition(mReviewAdapter.itemCount + mCommentsAdapter.itemCount - 1)
            is Event.ScrollToCommentPositionWithDelay -> mBinding.recyclerView.postDelayed(
                { if (view != null) mBinding.recyclerView.smoothScrollToPosition(event.position) }, SCROLL_DELAY
            )
            else -> Unit
        }
    }

    private companion object {
        /**
         * Delay in milliseconds before smooth scrolling to a comment. The posted block checks the
         * view again because it may be destroyed within that time.
         */
        const val SCROLL_DELAY = 300L
    }
}
