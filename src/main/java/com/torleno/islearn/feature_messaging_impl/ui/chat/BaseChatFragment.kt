/*
 * Shows one chat, direct or group, and sends every user action to the ChatStore; the store answers
 * with state that this fragment renders and with one-off events that it carries out. Arguments
 * from newInstance carry the chat id, the group flag and, for a direct chat, the partner's fields,
 * plus an optional course conversation. onCreate rebuilds these into a ChatAction.Init only while
 * the store has neither a chat id nor an employee, so a store that survived recreation is not
 * reset. Leave, delete-chat and delete-message confirmations run through their own view models,
 * and this fragment is the success callback that sends the store back to the list.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chat

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.core_employee.presentation.mapPositionToString
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.showKeyboard
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_media_picker_api.infrastructure.setMediaPickerResultListener
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.databinding.FragmentBaseChatBinding
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_messaging_impl.navigation.GroupChatInfoScreen
import com.torleno.islearn.feature_messaging_impl.presentation.ScreenType
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatAction
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatEvent
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatStore
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType
import com.torleno.islearn.feature_messaging_impl.presentation.common.DeleteChatViewModel
import com.torleno.islearn.feature_messaging_impl.presentation.common.DeleteMessageViewModel
import com.torleno.islearn.feature_messaging_impl.presentation.common.IDeleteChatExecutor
import com.torleno.islearn.feature_messaging_impl.presentation.common.ILeaveChatExecutor
import com.torleno.islearn.feature_messaging_impl.presentation.common.LeaveChatViewModel
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.ChatItemsAdapter
import com.torleno.islearn.feature_messaging_impl.ui.chat.adapter.MessagesLayoutManager
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.observeDecision
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.showActions
import com.torleno.islearn.feature_messaging_impl.ui.dialogs.showDecision
import com.torleno.islearn.feature_messaging_res.R as ResR
import javax.inject.Inject

/**
 * A chat, direct or group (see ChatExecutor): its messages, the message being written, and the
 * chat's actions.
 */
class BaseChatFragment : BaseFragment(R.layout.fragment_base_chat), ILeaveChatExecutor, IDeleteChatExecutor {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    @Inject
    lateinit var imageLoader: IImageLoader

    @Inject
    lateinit var permissionSettings: PermissionsSettings

    @Inject
    lateinit var internalLinkHandler: ITextViewInternalLinkHandler

    private val mBinding by viewBindings(FragmentBaseChatBinding::bind)
    /**
     * The store and the three confirmation view models all come from the messaging component's
     * factory and are scoped to this fragment, so they survive configuration changes.
     */
    private val mStore: ChatStore by viewModels { IMessagingComponent.get().viewModelFactory }
    private val mLeaveChat: LeaveChatViewModel by viewModels { IMessagingComponent.get().viewModelFactory }
    private val mDeleteChat: DeleteChatViewModel by viewModels { IMessagingComponent.get().viewModelFactory }
    private val mDeleteMessage: DeleteMessageViewModel by viewModels { IMessagingComponent.get().viewModelFactory }
    private lateinit var mAdapter: ChatItemsAdapter
    /**
     * Registered as a field, because registration has to happen before the fragment starts; the
     * grant result itself is ignored.
     */
    private val mStoragePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IMessagingComponent.get().inject(this)
        // Back presses do not pop anything here; they become BackOnPhone, and the store decides
        // what follows.
        setOnBackPressedListener { mStore.accept(ChatAction.BackOnPhone) }
        setMediaPickerResultListener { mStore.accept(ChatAction.AttachFiles(it)) }
        // A store that already holds a chat id or an employee has been initialised before, for
        // example before a configuration change, so Init is not sent twice.
        if (mStore.currentState.chatId == null && mStore.currentState.employee == null) {
            val args = requireArguments()
            // A missing chat id gives a null ChatId; the chat type and course conversation are
            // rebuilt from the same bundle.
            mStore.accept(ChatAction.Init(args.getString(CHAT_ID)?.let(::ChatId), args.chatType(), args.courseConversation()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = MessagesLayoutManager(requireContext())
        mAdapter = ChatItemsAdapter(imageLoader, Glide.with(this), object : ChatItemsAdapter.ICallback {
            override fun onOpenProfile(id: EmployeeId) = mStore.accept(ChatAction.OpenPublicProfile(id))
            // The row is marked for the overlay before the actions are requested; the overlay is
            // cleared with HideOverlay when the action sheet is dismissed.
            override fun onOpenMessageActions(messageId: ChatMessageId, memberId: EmployeeId, position: Int) {
                mStore.accept(ChatAction.SetOverlaySelect(messageId, position))
                mStore.accept(ChatAction.OpenMessageActions(messageId, memberId))
            }
            override fun onOpenAttachment(id: AttachmentId) = mStore.accept(ChatAction.OpenAttachment(id))
            override fun onAddMembers() = mStore.accept(ChatAction.AddMembers)
        })
        with(mBinding) {
            avatar.setImageLoader(imageLoader)
            toolbar.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            toolbar.setNavigationOnClickListener { mStore.accept(ChatAction.BackOnPhone) }
            toolbar.inflateMenu(R.menu.menu_more)
            toolbar.setOnMenuItemClickListener { mStore.accept(ChatAction.OpenChatActions); true }
            // Only group chats open their info, which onEvent shows by replacing this fragment in
            // its container, with a back stack entry; tapping the header of a direct chat does
            // nothing.
            toolbarClickableArea.onClick { if (mStore.currentState.isGroup) mStore.accept(ChatAction.OpenInfo) }
            items.layoutManager = layoutManager
            items.adapter = mAdapter
            items.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val first = layoutManager.findFirstVisibleItemPosition()
                    // When the first visible row is among the first four (0 to 3), the next page
                    // is requested; this is sent on every scroll callback in that range, not once,
                    // and -1 (nothing visible) never triggers it.
                    if (first in 0..PAGE_PRELOAD) mStore.accept(ChatAction.GetNextPage)
                    // Visible range and direction are reported on every scroll; dy > 0 means the
                    // list moved toward its end.
                    mStore.accept(ChatAction.ControlScroll(first, layoutManager.findLastVisibleItemPosition(), dy > 0))
                }
            })
            // Smoothly scrolls to the last row.
            scrollButton.onClick { layoutManager.scrollTo(mAdapter.itemCount - 1, withSmooth = true) }
            messageInputView.setImageLoader(imageLoader)
            messageInputView.onSend = { mStore.accept(ChatAction.SubmitMessage(it)) }
            messageInputView.onAttach = { mStore.accept(ChatAction.OpenFilePicker) }
            // Every text change is passed on as the draft, so the store always holds the current
            // input.
            messageInputView.onTextChanged = { mStore.accept(ChatAction.SaveMessageDraft(it)) }
            messageInputView.onCloseTitle = { mStore.accept(ChatAction.RemoveMessageInputTitle) }
            messageInputView.onRemoveAttachment = { mStore.accept(ChatAction.RemovePickedAttachment(it)) }
            messageInputView.onOpenAttachment = { mStore.accept(ChatAction.OpenPickedImageViewer(it)) }
        }
        mStore.state.onEachWithViewLifecycle { state ->
            with(mBinding) {
                val chat = state.chat
                val group = chat?.type as? Chat.Type.Group
                // A direct chat's type is used as the partner; when the chat is null or not
                // direct, the employee held in the state is used.
                val partner: Employee? = (chat?.type as? Chat.Type.Direct) ?: state.employee
                chatName.text = group?.name ?: partner?.mapNameToString(requireContext()).orEmpty()
                // A group shows a plural member count, so with 5 members the plural resource is
                // chosen and filled with 5; a direct chat shows the partner's position instead.
                membersCount.text = group?.let { resources.getQuantityString(ResR.plurals.Messaging_GroupChat_MembersCount, it.membersCount, it.membersCount) }
                    ?: partner?.mapPositionToString(requireContext()).orEmpty()
                // The avatar prefers the group image, then the partner's avatar, with the shown
                // name as its label; a deleted partner is flagged.
                avatar.update(group?.imageUrl ?: partner?.avatarUrl, chatName.text.toString(), partner?.status == EmployeeStatus.DELETED)
                // Measured before submitList, so this reflects the old list: with 20 rows and row
                // 18 last visible, 18 >= 18 counts as at the bottom, and the new list scrolls to
                // its last index; a user scrolled up to row 15 stays put.
                val isAtBottom = layoutManager.findLastVisibleItemPosition() >= mAdapter.itemCount - 2
                // The callback runs only after the diff is applied, so lastIndex refers to rows
                // that are already in the adapter.
                mAdapter.submitList(state.items) { if (isAtBottom && state.items.isNotEmpty()) layoutManager.scrollTo(state.items.lastIndex, false) }
                // Error and loading views appear only while there are no rows; once rows exist,
                // errors never cover the messages.
                val showError = state.items.isEmpty() && state.screenType in listOf(ScreenType.NO_INTERNET, ScreenType.SERVER_ERROR)
                emptyScrollView.isVisible = showError || (state.items.isEmpty() && state.screenType == ScreenType.INIT)
                // Both error states offer a retry that sends Refresh; any other screen type shows
                // the loading state, which is visible only in INIT with no rows.
                when {
                    state.screenType == ScreenType.NO_INTERNET -> emptyScreenView.setNoInternetState(emptyListImageFeatureToggle.isEnabled) { mStore.accept(ChatAction.Refresh) }
                    state.screenType == ScreenType.SERVER_ERROR -> emptyScreenView.setServerErrorState(emptyListImageFeatureToggle.isEnabled) { mStore.accept(ChatAction.Refresh) }
                    else -> emptyScreenView.setLoadingState()
                }
                scrollDownLayout.isVisible = state.isScrollDownVisible
                // With a null or zero unread count the badge is hidden and its text cleared.
                unreadMessagesCounter.isVisible = (chat?.unreadCount ?: 0) > 0
                counterValue.text = chat?.unreadCount?.takeIf { it > 0 }?.toString()
                messageInputView.render(state.input)
            }
        }
        mStore.event.onEachWithViewLifecycle(::onEvent)
        // Each confirmation view model is observed for the view's lifetime, so its results are
        // handled only while a view exists.
        observeDecision(mLeaveChat, viewLifecycleOwner)
        observeDecision(mDeleteChat, viewLifecycleOwner)
        observeDecision(mDeleteMessage, viewLifecycleOwner)
    }

    private fun onEvent(event: ChatEvent) {
        when (event) {
            ChatEvent.HideKeyboard -> hideKeyboard()
            ChatEvent.ShowKeyboard -> showKeyboard()
            ChatEvent.ShowServerError -> toast(CoreR.string.error_server_error_try_later)
            ChatEvent.ShowNoInternetError -> toast(CoreR.string.no_internet_connection)
            // Both back events return to the store as BackOnPhone rather than popping anything
            // here.
            ChatEvent.Back, ChatEvent.BackToList -> mStore.accept(ChatAction.BackOnPhone)
            ChatEvent.ScrollToBottom, ChatEvent.ScrollToNewMessage ->
                (mBinding.items.layoutManager as MessagesLayoutManager).scrollTo(mAdapter.itemCount - 1, withSmooth = false)
            // Storage permission is requested only once, as recorded in the settings; every later
            // request shows a download error toast instead.
            ChatEvent.RequestDownloadPermission -> if (permissionSettings.isStoragePermissionRequested) toast(CoreR.string.error_downloading) else {
                permissionSettings.isStoragePermissionRequested = true
                mStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            is ChatEvent.OpenInfo -> parentFragmentManager.beginTransaction().replace(id, GroupChatInfoScreen(event.chatId).fragmentFactory()).addToBackStack(null).commit()
            is ChatEvent.CopyMessageText -> {
                // The copied text has no label.
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, event.text))
            }
            is ChatEvent.OpenLeaveChatDialog -> showDecision(
                ResR.string.Messaging_Dialog_LeaveChat_Title, ResR.string.Messaging_Dialog_LeaveChat_Description, ResR.string.Messaging_Dialog_LeaveChat_Action,
            ) { mLeaveChat.leaveChat(event.chatId.value, this) }
            is ChatEvent.OpenDeleteGroupChatDialog -> showDecision(
                ResR.string.Messaging_Dialog_DeleteChat_Title, ResR.string.Messaging_Dialog_DeleteChat_Description, ResR.string.Messaging_Dialog_DeleteChat_Action,
            ) { mDeleteChat.deleteChat(event.chatId.value, this) }
            is ChatEvent.OpenDeleteDirectChatDialog -> showDecision(
                ResR.string.Messaging_Dialog_DeleteChat_Title, ResR.string.Messaging_Dialog_DeleteChat_Description, ResR.string.Messaging_Dialog_DeleteChat_Action,
            ) { mDeleteChat.deleteChat(event.chatId.value, this) }
            // Only informs the owner; the OK button has no action.
            ChatEvent.OpenOwnerLeaveChatWarningDialog -> androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setTitle(ResR.string.Messaging_Dialog_LeaveChat_OwnerWarning_Title)
                .setMessage(ResR.string.Messaging_Dialog_LeaveChat_OwnerWarning_Description)
                .setPositiveButton(ResR.string.Messaging_Dialog_LeaveChat_OwnerWarning_Ok, null)
                .show()
            // The size error shows only the limit, for example "10 MB" for a maxSize of 10.
            ChatEvent.ShowAttachmentsMaxCountReachedError -> toast(getString(ResR.string.Messaging_Attachments_File))
            is ChatEvent.ShowAttachmentsMaxSizeReachedError -> toast("${event.maxSize} MB")
            is ChatEvent.OpenDeleteMessageDialog -> showDecision(
                ResR.string.Messaging_Dialog_DeleteMessage_Title, ResR.string.Messaging_Dialog_DeleteMessage_Description, ResR.string.Messaging_Dialog_DeleteMessage_Action,
            ) { mDeleteMessage.deleteMessage(event.chatId.value, event.messageId.value) }
            is ChatEvent.OpenMessageActions -> showActions(event.actions) { mStore.accept(ChatAction.ExecuteMessageMenuAction(it)) }
                .setOnDismissListener { mStore.accept(ChatAction.HideOverlay) }
            is ChatEvent.OpenChatActions -> showActions(event.actions) { mStore.accept(ChatAction.ExecuteChatMenuAction(it)) }
        }
    }

    /**
     * Leaving or deleting the chat, once it succeeds, asks the store to go back to the list.
     */
    override fun onLeaveChatSuccess() = mStore.accept(ChatAction.BackToListOnPhone)

    override fun onDeleteChatSuccess() = mStore.accept(ChatAction.BackToListOnPhone)

    companion object {
        // How close to the first row, in rows, scrolling has to get before the next page is
        // requested.
        private const val PAGE_PRELOAD = 3
        private const val CHAT_ID = "chat_id"
        private const val IS_GROUP = "is_group"
        private const val EMPLOYEE_ID = "employee_id"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val LOGIN = "login"
        private const val AVATAR = "avatar"
        private const val JOB_TITLE = "job_title"
        private const val DEPARTMENT = "department"
        private const val STATUS = "status"
        private const val EXPERT_ID = "expert_id"
        private const val EXPERT_NAME = "expert_name"
        private const val EXPERT_AVATAR = "expert_avatar"
        private const val COURSE_ID = "course_id"
        private const val COURSE_TITLE = "course_title"

        // Builds the arguments that onCreate reads back through chatType and courseConversation.
        fun newInstance(chatId: String?, chatType: ChatType, courseConversation: CourseConversation? = null) = BaseChatFragment().apply {
            arguments = bundleOf(CHAT_ID to chatId, IS_GROUP to (chatType is ChatType.Group)).apply {
                (chatType as? ChatType.Direct)?.employee?.let {
                    // Partner fields are stored only for a direct chat that carries an employee.
                    putString(EMPLOYEE_ID, it.id.value)
                    putString(FIRST_NAME, it.name.first)
                    putString(LAST_NAME, it.name.last)
                    putString(LOGIN, it.name.login)
                    putString(AVATAR, it.avatarUrl)
                    putString(JOB_TITLE, it.position.jobTitle)
                    putString(DEPARTMENT, it.position.departmentName)
                    // Status is stored by its enum name, which chatType restores with valueOf.
                    putString(STATUS, it.status.name)
                }
                // Course fields are stored only when a course conversation is given.
                courseConversation?.let {
                    putString(EXPERT_ID, it.expertId)
                    putString(EXPERT_NAME, it.expertName)
                    putString(EXPERT_AVATAR, it.expertAvatarURL)
                    putLong(COURSE_ID, it.courseId)
                    putString(COURSE_TITLE, it.courseTitle)
                }
            }
        }

        // A missing group flag counts as direct; missing strings become empty, a missing status
        // becomes ACTIVE, and an unknown status name makes valueOf throw.
        private fun Bundle.chatType(): ChatType =
            if (getBoolean(IS_GROUP)) ChatType.Group
            else ChatType.Direct(
                Employee(
                    id = EmployeeId(getString(EMPLOYEE_ID).orEmpty()),
                    name = EmployeeName(getString(FIRST_NAME), getString(LAST_NAME), getString(LOGIN).orEmpty()),
                    avatarUrl = getString(AVATAR),
                    position = EmployeePosition(getString(JOB_TITLE).orEmpty(), getString(DEPARTMENT).orEmpty()),
                    status = getString(STATUS)?.let { EmployeeStatus.valueOf(it) } ?: EmployeeStatus.ACTIVE,
                )
            )

        // A course conversation exists only when an expert id was stored; a missing course id
        // reads as 0.
        private fun Bundle.courseConversation(): CourseConversation? = getString(EXPERT_ID)?.let {
            CourseConversation(it, getString(EXPERT_NAME).orEmpty(), getString(EXPERT_AVATAR), getLong(COURSE_ID), getString(COURSE_TITLE).orEmpty())
        }
    }
}
