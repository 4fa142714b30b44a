/*
 * Shows the chat list and wires its views to ChatListViewModel. Taps on rows, the toolbar menu,
 * the search field and the new-message button become view-model calls. Each state emission sets
 * the list contents, the search field's visibility and the empty screen. One-shot events scroll
 * the list, ask to confirm a delete and report delete results as toasts, while the navigation flow
 * hands chat opening to the parent MessagingFragment. Injection happens in onCreate, before the
 * view exists, and the fragment needs the arguments that newInstance sets.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chatList

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_common.legacy.DeleteConversationResult
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.databinding.FragmentConversationListBinding
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.ChatListEvent
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.ChatListState
import com.torleno.islearn.feature_messaging_impl.presentation.chatList.ChatListViewModel
import com.torleno.islearn.feature_messaging_impl.ui.MessagingFragment
import com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter.IChatItemCallback
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.showDecision
import com.torleno.islearn.feature_messaging_res.R as ResR
import javax.inject.Inject

/**
 * The chat list (see ChatListViewModel): the chats with their last messages and unread counts.
 */
class ChatListFragment : BaseFragment(R.layout.fragment_conversation_list) {

    /**
     * Written by ChatListFragment_MembersInjector when inject runs in onCreate.
     */
    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    private val mBinding by viewBindings(FragmentConversationListBinding::bind)
    /**
     * Scoped to this fragment by viewModels, so the same instance outlives view and configuration
     * recreation. It is built by the messaging component's factory.
     */
    private val mViewModel: ChatListViewModel by viewModels { IMessagingComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onViewCreated, so injected members are set before
        // any view code could read them.
        IMessagingComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every row callback forwards directly to the view model. A new adapter is made for each
        // view, and the next state emission fills it.
        val adapter = ChatListAdapter(GlideImageLoader.fromContext(requireContext()), object : IChatItemCallback {
            override fun onOpenConversation(id: ConversationId) = mViewModel.openConversation(id)
            override fun onOpenActionDialog(id: ConversationId) = mViewModel.openConversationActions(id)
            override fun onOpenChat(chatId: ChatId, chatType: ChatType) = mViewModel.openChat(chatId, chatType)
        })
        with(mBinding) {
            conversationList.adapter = adapter
            conversationList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
            // requireArguments throws if no arguments were set, as newInstance does. getBoolean
            // gives false when the key is absent, which leaves the toolbar without a back icon.
            if (requireArguments().getBoolean(HAS_BACK_BUTTON)) {
                toolbar.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
                // Goes through the activity's back dispatcher, so registered back callbacks run
                // just as they do for a system back press.
                toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }
            toolbar.inflateMenu(R.menu.menu_conversation_list)
            // Whichever menu item is tapped, search flips from the current state: it closes if
            // open and opens if closed.
            toolbar.setOnMenuItemClickListener { item ->
                if (mViewModel.CurrentState.isSearchOpen) mViewModel.closeSearch() else mViewModel.openSearch()
                true
            }
            // Every text change, down to an empty field, sends the whole query. A null Editable
            // becomes "".
            search.doAfterTextChanged { mViewModel.search(it?.toString().orEmpty()) }
            newMessageButton.setLabel(ResR.string.Messaging_ChatList_CreateNewDialog)
            newMessageButton.onClick { mViewModel.openNewMessage() }
        }
        // Each emission sets every view property again, so a recreated view matches the latest
        // state.
        mViewModel.state.viewObserveWith { state ->
            adapter.submitList(state.items)
            mBinding.search.isVisible = state.isSearchOpen
            // The empty screen shows for two screens, and its text chooses between them:
            // NO_SUCH_USERS gets the no-such-users text and every other screen the no-dialogs
            // text, which is also set while the screen is hidden.
            mBinding.emptyScreen.isVisible = state.screen == ChatListState.Screen.EMPTY || state.screen == ChatListState.Screen.NO_SUCH_USERS
            mBinding.emptyScreen.setText(if (state.screen == ChatListState.Screen.NO_SUCH_USERS) ResR.string.no_such_users_text else ResR.string.Messaging_ChatList_NoDialogs)
        }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                // Jumps to the first row without animating.
                ChatListEvent.ScrollToTop -> mBinding.conversationList.scrollToPosition(0)
                is ChatListEvent.ShowActions -> mViewModel.askToDeleteConversation(event.summary)
                is ChatListEvent.ShowDeleteConfirmationDialog -> showDecision(
                    ResR.string.delete_conversation, ResR.string.delete_conversation_message, ResR.string.conversation_action_detele,
                ) { mViewModel.deleteConversation(event.summary) }
                is ChatListEvent.ShowDeleteResult -> when (event.summary) {
                    // Success shows nothing, and each failure kind maps to exactly one toast.
                    DeleteConversationResult.Success -> Unit
                    DeleteConversationResult.ErrorConnection -> toast(CoreR.string.no_internet_connection)
                    DeleteConversationResult.ConversationNotFound -> toast(ResR.string.conversation_not_found)
                    DeleteConversationResult.MessagingIsDisabled -> toast(ResR.string.messaging_is_disabled)
                    DeleteConversationResult.ErrorUnknown -> toast(CoreR.string.error_server_error_try_later)
                }
            }
        }
        // If the parent is not a MessagingFragment, the cast gives null and the navigation is
        // dropped. A null chatId is passed on as a null value.
        mViewModel.navigation.onEachWithViewLifecycle { navigation ->
            when (navigation) {
                is ChatListEvent.Navigation.OpenChat -> (parentFragment as? MessagingFragment)?.openChat(navigation.chatId?.value, navigation.type)
            }
        }
    }

    companion object {
        private const val HAS_BACK_BUTTON = "has_back_button"

        /**
         * Stores the flag in the arguments Bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(hasBackButton: Boolean) = ChatListFragment().apply { arguments = bundleOf(HAS_BACK_BUTTON to hasBackButton) }
    }
}
