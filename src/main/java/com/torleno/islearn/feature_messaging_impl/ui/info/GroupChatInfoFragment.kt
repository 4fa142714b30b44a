/*
 * Shows and edits a group chat's details. Each user gesture goes to the ChatInfoStore as a
 * ChatInfoAction, and the views are redrawn from its state stream. Store state drives the header
 * and member rows of one list, the toolbar menu, the save button and the empty screen. One-off
 * ChatInfoEvents open dialogs, toasts and back navigation. Leaving, deleting and changing the
 * owner run in their own view models, whose decisions are observed next to the store. The store
 * must get Init with the chat id from the arguments before it has a chat to show, and onCreate
 * sends that only once per store.
 */
package com.torleno.islearn.feature_messaging_impl.ui.info

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.databinding.FragmentGroupChatInfoBinding
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.ScreenType
import com.torleno.islearn.feature_messaging_impl.presentation.common.ChangeOwnerViewModel
import com.torleno.islearn.feature_messaging_impl.presentation.common.DeleteChatViewModel
import com.torleno.islearn.feature_messaging_impl.presentation.common.LeaveChatViewModel
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatInfoAction
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatInfoEvent
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatInfoStore
import com.torleno.islearn.feature_messaging_impl.presentation.info.GroupChatInfoState
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.ExcludeMemberDialog
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.observeDecision
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.showActions
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.showDecision
import com.torleno.islearn.feature_messaging_impl.ui.info.adapter.ChatInfoHeaderAdapter
import com.torleno.islearn.feature_messaging_res.EmployeeAdapter
import com.torleno.islearn.feature_messaging_res.R as ResR
import javax.inject.Inject

/**
 * A group chat's info (see GroupChatInfoExecutor): its name, description and members; the owner
 * edits it and manages the members; anyone can leave it.
 */
class GroupChatInfoFragment : BaseFragment(R.layout.fragment_group_chat_info) {

    /**
     * Its isEnabled flag is passed to the empty screen's no-internet and server-error states.
     */
    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    /**
     * One loader is shared by the header adapter and the member adapter.
     */
    @Inject
    lateinit var imageLoader: IImageLoader

    private val mBinding by viewBindings(FragmentGroupChatInfoBinding::bind)
    /**
     * All four view models come from the messaging component's factory and are scoped to this
     * fragment, so they outlive a view rebuild and a configuration change.
     */
    private val mStore: ChatInfoStore by viewModels { IMessagingComponent.get().viewModelFactory }
    private val mLeaveChat: LeaveChatViewModel by viewModels { IMessagingComponent.get().viewModelFactory }
    private val mDeleteChat: DeleteChatViewModel by viewModels { IMessagingComponent.get().viewModelFactory }
    private val mChangeOwner: ChangeOwnerViewModel by viewModels { IMessagingComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything else, so the lateinit fields are set before onViewCreated
        // reads them.
        IMessagingComponent.get().inject(this)
        // System back is not handled here; it becomes a Back action, and navigation happens only
        // when onEvent receives an event from the store.
        setOnBackPressedListener { mStore.accept(ChatInfoAction.Back) }
        // The store keeps its chat id across recreation, so Init runs only while that id is still
        // empty; a missing argument becomes an empty id.
        if (mStore.currentState.chatId.value.isEmpty()) mStore.accept(ChatInfoAction.Init(requireArguments().getString(CHAT_ID).orEmpty()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both adapters report taps straight to the store's callbacks; the header gets the view's
        // lifecycle owner, not the fragment's.
        val header = ChatInfoHeaderAdapter(mStore.headerCallback, imageLoader, viewLifecycleOwner)
        val members = EmployeeAdapter(imageLoader, mStore.itemCallback)
        with(mBinding) {
            toolbar.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            toolbar.setNavigationOnClickListener { mStore.accept(ChatInfoAction.Back) }
            // Only menuEdit maps to Edit; any other item opens the chat actions.
            toolbar.setOnMenuItemClickListener { item ->
                mStore.accept(if (item.itemId == R.id.menuEdit) ChatInfoAction.Edit else ChatInfoAction.OpenChatActions)
                true
            }
            items.layoutManager = LinearLayoutManager(requireContext())
            // The header comes first, then the members, in one scrolling list.
            items.adapter = ConcatAdapter(header, members)
            saveButton.setLabel(ResR.string.Messaging_ChatInfo_Edit_Title)
            saveButton.onClick { mStore.accept(ChatInfoAction.SaveChanges) }
        }
        // Holds the menu resource now inflated; 0 matches no resource, so the first state always
        // inflates one.
        var menu = 0
        mStore.state.onEachWithViewLifecycle { state ->
            header.submit(state.header)
            // The list shows searchedMembers, while the empty-screen test below uses members.
            members.submitList(state.searchedMembers)
            with(mBinding) {
                // Owner.READ gets the edit-and-more menu; every other mode, Owner.EDIT included,
                // gets menu_more.
                val newMenu = if (state.mode == GroupChatInfoState.ViewMode.Owner.READ) R.menu.menu_edit_more else R.menu.menu_more
                // The toolbar is cleared and reinflated only when the resource changes, not on
                // every state emission.
                if (newMenu != menu) {
                    toolbar.menu.clear()
                    toolbar.inflateMenu(newMenu)
                    menu = newMenu
                }
                saveButton.isVisible = state.mode == GroupChatInfoState.ViewMode.Owner.EDIT
                // Enabled only when the store allows saving and nothing is loading; setLoading
                // mirrors the same loading flag.
                saveButton.isEnabled = state.isSaveEnabled && !state.isLoading
                saveButton.setLoading(state.isLoading)
                // Shown only with no members and a non-CONTENT screen. For example, a server error
                // after members were loaded keeps the list and shows no error screen.
                emptyScreenView.isVisible = state.members.isEmpty() && state.screenType != ScreenType.CONTENT
                // Both error states retry with Refresh; any other non-content screen shows the
                // loading state.
                when (state.screenType) {
                    ScreenType.NO_INTERNET -> emptyScreenView.setNoInternetState(emptyListImageFeatureToggle.isEnabled) { mStore.accept(ChatInfoAction.Refresh) }
                    ScreenType.SERVER_ERROR -> emptyScreenView.setServerErrorState(emptyListImageFeatureToggle.isEnabled) { mStore.accept(ChatInfoAction.Refresh) }
                    else -> emptyScreenView.setLoadingState()
                }
            }
        }
        // Events and the three decision view models are observed only once the views exist.
        mStore.event.onEachWithViewLifecycle(::onEvent)
        observeDecision(mLeaveChat, viewLifecycleOwner)
        observeDecision(mDeleteChat, viewLifecycleOwner)
        observeDecision(mChangeOwner, viewLifecycleOwner)
    }

    /**
     * Maps each store event to UI. The name and avatar for ExcludeMemberDialog come from the
     * store's current actionState, not from the event, so that state must already hold the chosen
     * member when the event arrives.
     */
    private fun onEvent(event: ChatInfoEvent) {
        when (event) {
            ChatInfoEvent.HideKeyboard -> hideKeyboard()
            // Back and BackToList are handled alike here: both trigger the activity's back
            // dispatcher.
            ChatInfoEvent.Back, ChatInfoEvent.BackToList -> requireActivity().onBackPressedDispatcher.onBackPressed()
            ChatInfoEvent.ShowNoInternetError -> toast(CoreR.string.no_internet_connection)
            ChatInfoEvent.ShowServerError -> toast(CoreR.string.error_server_error_try_later)
            ChatInfoEvent.ShowEditionSuccess -> toast(ResR.string.Messaging_ChatInfo_Edit_SuccessMessage)
            // Confirming sends BackWithoutWarning to the store; dismissing sends nothing.
            ChatInfoEvent.OpenUnsavedChangesWarningDialog -> showDecision(
                ResR.string.Messaging_Dialog_UnsavedChangesWarning_Title, ResR.string.Messaging_Dialog_UnsavedChangesWarning_Description,
                ResR.string.Messaging_Dialog_UnsavedChangesWarning_Action,
            ) { mStore.accept(ChatInfoAction.BackWithoutWarning) }
            // Informs only: the single button has a null listener, so pressing it triggers no
            // action.
            ChatInfoEvent.OpenOwnerLeaveChatWarningDialog -> AlertDialog.Builder(requireContext())
                .setTitle(ResR.string.Messaging_Dialog_LeaveChat_OwnerWarning_Title)
                .setMessage(ResR.string.Messaging_Dialog_LeaveChat_OwnerWarning_Description)
                .setPositiveButton(ResR.string.Messaging_Dialog_LeaveChat_OwnerWarning_Ok, null)
                .show()
            is ChatInfoEvent.OpenLeaveChatDialog -> showDecision(
                ResR.string.Messaging_Dialog_LeaveChat_Title, ResR.string.Messaging_Dialog_LeaveChat_Description, ResR.string.Messaging_Dialog_LeaveChat_Action,
            ) { mLeaveChat.leaveChat(event.chatId.value, mStore) }
            is ChatInfoEvent.OpenDeleteChatDialog -> showDecision(
                ResR.string.Messaging_Dialog_DeleteChat_Title, ResR.string.Messaging_Dialog_DeleteChat_Description, ResR.string.Messaging_Dialog_DeleteChat_Action,
            ) { mDeleteChat.deleteChat(event.chatId.value, mStore) }
            is ChatInfoEvent.OpenSetOwnerDialog -> showDecision(
                ResR.string.Messaging_Dialog_SetOwner_Title, ResR.string.Messaging_Dialog_SetOwner_Description, ResR.string.Messaging_Dialog_SetOwner_Action,
            ) { mChangeOwner.changeOwner(event.chatId.value, event.memberId.value) }
            is ChatInfoEvent.OpenExcludeMemberDialog -> ExcludeMemberDialog.newInstance(
                event.chatId.value, event.memberId.value, mStore.currentState.actionState.memberName, mStore.currentState.actionState.memberAvatarUrl,
            ).show(childFragmentManager, null)
            is ChatInfoEvent.OpenChatActions -> showActions(event.actions) { mStore.accept(ChatInfoAction.ExecuteChatMenuAction(it)) }
            is ChatInfoEvent.OpenChatMemberActions -> showActions(event.actions) { mStore.accept(ChatInfoAction.ExecuteChatMemberMenuAction(it)) }
        }
    }

    companion object {
        /**
         * The argument key, written by newInstance and read in onCreate.
         */
        private const val CHAT_ID = "chat_id"

        /**
         * Only the id's string value is stored, so the id survives recreation in the arguments
         * bundle.
         */
        fun newInstance(id: ChatId) = GroupChatInfoFragment().apply { arguments = bundleOf(CHAT_ID to id.value) }
    }
}
