/*
 * Owns the screen's CommentsStore, sends it user actions and renders what it emits. On each state
 * it swaps the child list fragment when the page switches between the comments and a thread, then
 * updates the toolbar title, message input, overlay and reactions picker. Events are handled as
 * they arrive; the four scroll cases go to the list fragment currently in the container. The
 * content id travels in the arguments from newInstance to the Init action sent in onCreate.
 */
package com.torleno.islearn.feature_comments_impl.ui

import android.graphics.RectF
import android.os.Bundle
import android.text.Spanned
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_navigation.ui.BaseActivity
import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.BaseActionsDialog
import com.torleno.islearn.core_ui_kit.view.MessageInputViewState.TitleMode
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.showNoInternetToast
import com.torleno.islearn.coreui.extensions.showServerErrorToast
import com.torleno.islearn.coreui.extensions.showUnknownErrorToast
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_impl.R
import com.torleno.islearn.feature_comments_impl.databinding.FragmentRootCommentsBinding
import com.torleno.islearn.feature_comments_impl.di.ICommentsComponent
import com.torleno.islearn.feature_comments_impl.presentation.Action
import com.torleno.islearn.feature_comments_impl.presentation.CommentsStore
import com.torleno.islearn.feature_comments_impl.presentation.Event
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState.ListState.ListIndex
import com.torleno.islearn.feature_comments_impl.ui.view.ReactionPickerController
import javax.inject.Inject
import com.torleno.islearn.ui_kit_comments.R as CommentsR

/**
 * The comments of one content: the list of the current page (the comments or one thread), the
 * input for a new comment, reply or edit, the comment menu and the reactions picker.
 */
class RootCommentsFragment : BaseFragment(R.layout.fragment_root_comments) {

    @Inject
    internal lateinit var insetsProvider: IInsetsProvider

    /**
     * Injected in onCreate, then bound in onViewCreated and updated from both state and events.
     */
    @Inject
    internal lateinit var reactionPickerController: ReactionPickerController

    private val mBinding by viewBindings(FragmentRootCommentsBinding::bind)

    /**
     * Created with the comments component's factory and shared with the child list fragments,
     * which look it up through their parent.
     */
    internal val store: CommentsStore by viewModels { ICommentsComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ICommentsComponent.get().inject(this)
        // Back presses become Action.Back for the store to handle.
        setOnBackPressedListener { store.accept(Action.Back) }
        // Sent on every onCreate, so a recreated fragment sends Init again to the same store; an
        // absent id becomes an empty string.
        store.accept(Action.Init(requireArguments().getString(CONTENT_ID).orEmpty()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        mBinding.toolbar.setNavigationOnClickListener {
            // The page is read from currentState at click time: from the comments page the arrow
            // sends Close, from a thread it sends Back.
            store.accept(if (store.currentState.currentPage == CommentsState.Page.Comments) Action.Close else Action.Back)
        }
        mBinding.messageInputView.hint = getString(R.string.news_comments_comment_input_hint)
        mBinding.messageInputView.setOnSendClick { store.accept(Action.SendMessage) }
        // Every text change is sent to the store as a draft while the view lives.
        mBinding.messageInputView.textData.onEachWithViewLifecycle { store.accept(Action.SaveCommentDraft(it)) }
        mBinding.overlay.onClick { store.accept(Action.HideOverlay) }
        // Whenever a BaseActionsDialog's view is destroyed in the child manager, however it was
        // closed, the overlay is asked to hide; false means deeper nested fragments are not
        // watched.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is BaseActionsDialog) store.accept(Action.HideOverlay)
            }
        }, false)
        // Bound again on each view creation: a selection becomes AddReaction, a long press a
        // Vibrate request, closing a CloseReactionsPicker action.
        reactionPickerController.init(
            binding = mBinding.reactionsPicker,
            onSelect = { id, emoji -> store.accept(Action.AddReaction(id, emoji)) },
            onLongPress = { store.accept(Action.Vibrate) },
            onClose = { store.accept(Action.CloseReactionsPicker) },
        )
        store.state.onEachWithViewLifecycle(::render)
        store.event.onEachWithViewLifecycle(::handle)
    }

    private fun render(state: CommentsState) {
        val page = when (state.currentPage) {
            CommentsState.Page.Comments -> ListIndex.FIRST_LEVEL
            is CommentsState.Page.Replies -> ListIndex.SECOND_LEVEL
        }
        // Replaces the child only when no list fragment is there or its index differs from the
        // page's; commitNow makes the new child exist before render returns, so later scroll
        // events find it.
        if ((childFragmentManager.findFragmentById(R.id.contentGroup) as? BaseCommentListFragment)?.listIndex != page) {
            childFragmentManager.beginTransaction()
                .replace(R.id.contentGroup, BaseCommentListFragment.newInstance(page))
                .commitNow()
        }
        mBinding.toolbar.title = getString(
            if (page == ListIndex.FIRST_LEVEL) R.string.news_comments_first_level_list_title
            else CommentsR.string.news_comments_second_level_list_title
        )
        val input = state.messageInputViewState
        mBinding.messageInputView.isVisible = input.isVisible
        mBinding.messageInputView.isEnabled = input.isSendEnabled
        mBinding.messageInputView.setLoading(input.isLoading)
        // Both the edit and the answer title send EnterAddMode when tapped; an answer with no user
        // name shows an empty title.
        when (val mode = input.titleMode) {
            // The cast picks the Spanned overload, and null clears the title.
            TitleMode.None -> mBinding.messageInputView.setTitle(null as Spanned?)
            TitleMode.Edit -> mBinding.messageInputView.setTitle(getString(CommentsR.string.news_comments_comment_input_edit)) {
                store.accept(Action.EnterAddMode)
            }
            is TitleMode.Answer -> mBinding.messageInputView.setTitle(mode.userName.orEmpty()) {
                store.accept(Action.EnterAddMode)
            }
        }
        if (state.isOverlayVisible) mBinding.overlay.show() else mBinding.overlay.hide()
        reactionPickerController.setVisible(state.isReactionsPickerVisible)
    }

    private fun handle(event: Event) {
        when (event) {
            Event.HideKeyboard -> hideKeyboard(mBinding.messageInputView)
            Event.ShowKeyboard -> mBinding.messageInputView.showKeyboard(this)
            is Event.SetInputText -> mBinding.messageInputView.text = event.text
            is Event.OpenMenu -> {
                // The overlay is requested before the dialog opens; the lifecycle callback in
                // onViewCreated asks to hide it once the dialog's view is destroyed.
                store.accept(Action.ShowOverlay)
                BaseActionsDialog.show(this, event.actions) { store.accept(Action.ExecuteMenuAction(it)) }
            }
            is Event.UpdateOverlaySelect -> mBinding.overlay.updateEraseRect(RectF(event.rect))
            is Event.InitReactionsPicker -> reactionPickerController.update(event.id, event.stats, event.commentRect)
            is Event.Close -> (activity as? BaseActivity)?.navigator?.back()
            Event.ShowCommentSendError -> toast(CommentsR.string.news_comments_comment_send_error)
            Event.ShowNoInternetError -> showNoInternetToast()
            Event.ShowsServerConnectionError -> showServerErrorToast()
            Event.ShowUnknownError -> showUnknownErrorToast()
            is Event.ScrollToPosition,
            is Event.ScrollToPositionImmediately,
            is Event.ScrollToPositionWithDelay,
            is Event.ScrollToEnd -> (childFragmentManager.findFragmentById(R.id.contentGroup) as? BaseCommentListFragment)
                ?.scroll(event)
        }
    }

    companion object {
        private const val CONTENT_ID = "CONTENT_ID"

        /**
         * Only the raw id string goes into the arguments; onCreate reads it back under the same
         * key.
         */
        fun newInstance(contentId: ContentId) = RootCommentsFragment().apply {
            arguments = bundleOf(CONTENT_ID to contentId.id)
        }
    }
}
