/*
 * Shows one list of the comments screen with its empty, loading and error states, driven by the
 * parent's CommentsStore. The list index, set in newInstance and read back from the arguments,
 * picks which list state of each emitted CommentsState is rendered and which refresh action the
 * error screens send. The parent passes scroll events to scroll(), which acts only once the view
 * exists.
 */
package com.torleno.islearn.feature_comments_impl.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_comments_impl.R
import com.torleno.islearn.feature_comments_impl.di.ICommentsComponent
import com.torleno.islearn.feature_comments_impl.presentation.Action
import com.torleno.islearn.feature_comments_impl.presentation.CommentsStore
import com.torleno.islearn.feature_comments_impl.presentation.Event
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState.ListState
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentsState.ListState.ListIndex
import com.torleno.islearn.feature_comments_impl.presentation.state.ListStateType
import com.torleno.islearn.feature_comments_impl.ui.listAdapter.CommentaryAdapter
import javax.inject.Inject
import com.torleno.islearn.core_ui_kit.R as UiKitR

/**
 * One list of the comments screen, the first-level comments or an open thread, shown with the
 * store of the [RootCommentsFragment] that holds it.
 */
class BaseCommentListFragment : BaseFragment(UiKitR.layout.fragment_commentary_list_template) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    @Inject
    lateinit var internalLinkHandler: ITextViewInternalLinkHandler

    /**
     * Scoped to requireParentFragment(), so it resolves the same store RootCommentsFragment
     * creates with its own factory in onCreate; requireParentFragment throws if this fragment has
     * no parent.
     */
    private val store: CommentsStore by viewModels({ requireParentFragment() })

    /**
     * Read from the arguments on each access; a fragment built without newInstance has no
     * arguments, and requireArguments throws.
     */
    internal val listIndex: ListIndex get() = requireArguments().getSerializable(LIST_INDEX) as ListIndex

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: CommentaryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated reads internalLinkHandler and render reads the
        // feature toggle.
        ICommentsComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(UiKitR.id.recyclerView)
        mAdapter = CommentaryAdapter(GlideImageLoader.fromContext(requireContext()), store.itemsCallback, internalLinkHandler)
        mRecyclerView.adapter = mAdapter
        view.findViewById<TextView>(UiKitR.id.title).setText(R.string.news_comments_empty_list_title)
        view.findViewById<TextView>(UiKitR.id.subtitle).setText(R.string.news_comments_empty_list_subtitle)
        view.findViewById<TextView>(UiKitR.id.actionButton).apply {
            setText(R.string.news_comments_empty_list_action_button)
            onClick { store.accept(Action.ShowKeyboard) }
        }
        // Collected with the view lifecycle; each emission renders only the list state for this
        // fragment's index, the first-level one or the thread one.
        store.state.onEachWithViewLifecycle { state ->
            render(if (listIndex == ListIndex.FIRST_LEVEL) state.firstLevelListState else state.secondLevelListState)
        }
    }

    private fun render(state: ListState) {
        val view = requireView()
        val emptyScreen = view.findViewById<EmptyScreenView>(UiKitR.id.emptyScreenView)
        mAdapter.submitList(state.items)
        // suppressLayout(true) holds back layout and scroll calls until a later state enables
        // scrolling again.
        mRecyclerView.suppressLayout(!state.isScrollEnabled)
        // Exactly one of the three areas is visible per screen type: the list for CONTENT, the
        // empty layout for EMPTY, and the empty-screen view for INIT and both error types.
        mRecyclerView.isVisible = state.screenType == ListStateType.CONTENT
        view.findViewById<View>(UiKitR.id.emptyLayout).isVisible = state.screenType == ListStateType.EMPTY
        emptyScreen.isVisible = state.screenType !in setOf(ListStateType.CONTENT, ListStateType.EMPTY)
        // The retry action matches the list: first level refreshes comments, the thread refreshes
        // replies.
        val refresh = { store.accept(if (listIndex == ListIndex.FIRST_LEVEL) Action.RefreshComments else Action.RefreshReplies) }
        when (state.screenType) {
            ListStateType.INIT -> emptyScreen.setLoadingState()
            ListStateType.SERVER_ERROR -> emptyScreen.setServerErrorState(emptyListImageFeatureToggle.isEnabled, refresh)
            ListStateType.INTERNET_ERROR -> emptyScreen.setNoInternetState(emptyListImageFeatureToggle.isEnabled, refresh)
            ListStateType.CONTENT, ListStateType.EMPTY -> Unit
        }
    }

    internal fun scroll(event: Event) {
        // Events that arrive before onViewCreated has set the RecyclerView are dropped, not
        // queued.
        if (!::mRecyclerView.isInitialized) return
        // Negative indexes are ignored by the three position-based scrolls.
        when (event) {
            is Event.ScrollToPositionImmediately -> if (event.index >= 0) mRecyclerView.scrollToPosition(event.index)
            is Event.ScrollToPosition -> if (event.index >= 0) mRecyclerView.smoothScrollToPosition(event.index)
            is Event.ScrollToPositionWithDelay -> if (event.index >= 0) {
                // Runs SCROLL_DELAY, 300 ms, later with the index captured now, even if the list
                // changed in between.
                mRecyclerView.postDelayed({ mRecyclerView.smoothScrollToPosition(event.index) }, SCROLL_DELAY)
            }
            is Event.ScrollToEnd -> if (event.index == listIndex && mAdapter.itemCount > 0) {
                // The last position is read when the posted block runs, so items submitted before
                // then count; with 12 items it goes to position 11. An event for the other list
                // index is ignored.
                mRecyclerView.post { (mRecyclerView.layoutManager as LinearLayoutManager).scrollToPosition(mAdapter.itemCount - 1) }
            }
            else -> Unit
        }
    }

    companion object {
        private const val LIST_INDEX = "LIST_INDEX"
        private const val SCROLL_DELAY = 300L

        /**
         * The index goes into the arguments bundle as a Serializable, so it survives fragment
         * recreation and is read back by listIndex.
         */
        internal fun newInstance(listIndex: ListIndex) = BaseCommentListFragment().apply {
            arguments = bundleOf(LIST_INDEX to listIndex)
        }
    }
}
