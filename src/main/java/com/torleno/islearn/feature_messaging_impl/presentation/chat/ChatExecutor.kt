/*
 * Turns each chat screen action into reducer results, events or navigation, running longer work in
 * coroutineScope. The initializer, sender and attachment opener are made lazily from assisted
 * factories on first use. Initializer and sender results pass through onResultImpl, which reduces
 * them and then starts follow-ups: image loading, marking read, opening a chat found for an
 * employee, and refreshing members. Opener results skip these follow-ups. execute stores the state
 * getter on every call, and code that runs later reads it.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.corefeature.pager.Pager
import com.torleno.islearn.coreui.DeviceTypeProvider
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_image_viewer_api.ImageId
import com.torleno.islearn.feature_media_picker_api.domain.PickerType
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_messaging_impl.domain.IMessageAttachmentImageSourceFactory
import com.torleno.islearn.feature_messaging_impl.domain.MessagesParam
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageSubject
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageType
import com.torleno.islearn.feature_messaging_impl.domain.useCase.DeleteMessageUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.LoadAttachmentsImagesUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.MarkMessagesAsReadUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatMembersUseCase
import com.torleno.islearn.feature_messaging_impl.navigation.GroupChatEmployeeSelectionScreen
import com.torleno.islearn.feature_messaging_impl.navigation.GroupChatInfoScreen
import com.torleno.islearn.feature_messaging_impl.navigation.IChatNavigator
import com.torleno.islearn.feature_messaging_impl.presentation.common.ActionsMapper
import com.torleno.islearn.feature_messaging_impl.presentation.info.ChatMenuAction
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The chat screen: reading a chat page by page (read up to the last message shown), writing,
 * editing and deleting one's messages, attachments picked with the media picker and opened from
 * messages, and the chat's own actions (its info, members, leaving or deleting it).
 */
class ChatExecutor @Inject constructor(
    private val navigator: IChatNavigator,
    private val deviceTypeProvider: DeviceTypeProvider,
    private val actionsMapper: ActionsMapper,
    private val refreshChatMembersUseCase: RefreshChatMembersUseCase,
    private val markMessagesAsReadUseCase: MarkMessagesAsReadUseCase,
    private val pager: Pager,
    private val userProvider: IUserProvider,
    private val attachmentsMapper: AttachmentsMapper,
    private val messageSenderFactory: IMessageSenderFactory,
    private val attachmentOpenerFactory: IAttachmentOpenerFactory,
    private val loadAttachmentsImagesUseCase: LoadAttachmentsImagesUseCase,
    private val attachmentImageSourceFactory: IMessageAttachmentImageSourceFactory,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val chatInitializerFactory: IChatInitializerFactory,
) : Executor<ChatAction, ChatState, ChatResult, ChatEvent>() {

    /**
     * Only the initializer and sender lead to markRead, and both are first made inside execute, so
     * execute has stored this getter before any read.
     */
    private lateinit var mGetState: () -> ChatState
    private val mInitializer by lazy {
        // onChatOpened is ignored here; the chat id reaches state through the SetId result.
        chatInitializerFactory.get(coroutineScope, pager, object : ChatInitializer.ICallback {
            override fun onResult(result: ChatResult) = onResultImpl(result)
            override fun onEvent(event: ChatEvent) = event(event)
            override fun onChatOpened(chatId: ChatId) = Unit
        })
    }
    private val mSender by lazy { messageSenderFactory.get(::onResultImpl, ::event, coroutineScope) }
    /**
     * Opener results go straight to reduce, without the follow-ups of onResultImpl.
     */
    private val mOpener by lazy { attachmentOpenerFactory.get(::reduce, ::event, coroutineScope) }
    /**
     * Only grows, so picked attachment ids stay unique after removals or trimmed picks.
     */
    private var mNextAttachmentId = 0

    private fun onResultImpl(result: ChatResult) {
        reduce(result)
        when (result) {
            is ChatResult.SetMessages -> {
                // Each new message list loads its attachment images in a new coroutine, then tries
                // to mark the chat read.
                coroutineScope.launch { loadAttachmentsImagesUseCase(result.messages) }
                markRead()
            }
            is ChatResult.SetEmployee -> result.chatId?.let { mInitializer.open(it) }
            is ChatResult.SetChat -> {
                val type = result.chat.type
                // Only a group whose member list arrived empty gets its members refreshed.
                if (type is Chat.Type.Group && type.members.isEmpty()) {
                    coroutineScope.launch { refreshChatMembersUseCase(result.chat.id.value) }
                }
            }
            else -> Unit
        }
    }

    override suspend fun execute(action: ChatAction, getState: () -> ChatState) {
        mGetState = getState
        when (action) {
            is ChatAction.Init -> init(action)
            is ChatAction.SubmitMessage -> mSender.send(getState(), action.text) { mInitializer.open(it) }
            is ChatAction.SaveMessageDraft -> reduce(ChatResult.SaveMessageDraft(action.text))
            ChatAction.ClearMessageInput -> reduce(ChatResult.ClearMessageInput)
            ChatAction.RemoveMessageInputTitle -> reduce(ChatResult.RemoveMessageInputTitle)
            // Refresh, next page and retry do nothing until the chat id is known; each runs the
            // pager in its own coroutine.
            ChatAction.Refresh -> getState().chatId?.let { chatId -> coroutineScope.launch { pager.refresh(MessagesParam(chatId.value)) } }
            ChatAction.GetNextPage -> getState().chatId?.let { chatId -> coroutineScope.launch { pager.next(MessagesParam(chatId.value)) } }
            ChatAction.RetryGetNextPage -> getState().chatId?.let { chatId -> coroutineScope.launch { pager.retry(MessagesParam(chatId.value)) } }
            is ChatAction.ControlScroll -> {
                reduce(ChatResult.SetLastVisibleItemPosition(action.lastVisibleItemPosition))
                // The scroll-down button shows while the last visible position is more than three
                // before the last index. With 50 items (last index 49), positions up to 45 show it
                // and from 46 on it hides.
                reduce(ChatResult.SetScrollDownVisible(action.lastVisibleItemPosition < getState().items.lastIndex - SCROLL_DOWN_THRESHOLD))
                markRead()
            }
            is ChatAction.OpenMessageActions -> openMessageActions(action, getState)
            is ChatAction.ExecuteMessageMenuAction -> executeMessageMenuAction(action.action, getState)
            ChatAction.OpenChatActions -> openChatActions(getState)
            is ChatAction.ExecuteChatMenuAction -> executeChatMenuAction(action.action, getState)
            is ChatAction.OpenPublicProfile -> navigator.openPublicProfile(action.id.value)
            // Tablets show info through an event to the screen, and phones open the info screen;
            // nothing happens without a chat id.
            ChatAction.OpenInfo -> getState().chatId?.let { chatId ->
                if (deviceTypeProvider.isTablet) event(ChatEvent.OpenInfo(chatId)) else navigator.openScreen(GroupChatInfoScreen(chatId))
            }
            ChatAction.AddMembers -> getState().chatId?.let { navigator.openScreen(GroupChatEmployeeSelectionScreen(it)) }
            ChatAction.BackOnPhone, ChatAction.BackToListOnPhone -> navigator.back()
            ChatAction.BackOnTablet -> event(ChatEvent.Back)
            is ChatAction.OpenAttachment -> openAttachment(action, getState)
            is ChatAction.CancelDownloadingAttachment -> mOpener.cancel(action.fileId)
            ChatAction.OpenFilePicker -> {
                // Room left under the limit: with a limit of 10 and 7 picked, the picker opens for
                // 3 more of every picker type. With no room left, the limit error shows.
                val left = userProvider.features.messagingSettings.maxAttachmentsCount - getState().pickedAttachments.size
                if (left > 0) navigator.openMediaPicker(left, PickerType.values().toList()) else event(ChatEvent.ShowAttachmentsMaxCountReachedError)
            }
            is ChatAction.AttachFiles -> attachFiles(action, getState)
            is ChatAction.RemovePickedAttachment -> {
                // Removes by list position, not by attachment id; the flag tells whether the list
                // is still at or over the limit.
                val attachments = getState().pickedAttachments.filterIndexed { index, _ -> index != action.position }
                reduce(ChatResult.SetPickedAttachments(attachments, attachments.size >= maxAttachments))
            }
            is ChatAction.OpenPickedImageViewer -> Unit
            ChatAction.HideOverlay -> reduce(ChatResult.SetOverlayVisible(false))
            ChatAction.ShowOverlay -> reduce(ChatResult.SetOverlayVisible(true))
            is ChatAction.SetOverlaySelect -> reduce(ChatResult.SetOverlaySelect(action.messageId, action.position))
        }
    }

    private val maxAttachments get() = userProvider.features.messagingSettings.maxAttachmentsCount

    private fun init(action: ChatAction.Init) {
        // A course conversation, if given, sets the question subject, with the course id as text.
        reduce(ChatResult.SetAttachmentsEnabled(userProvider.features.isMessagingAttachmentsEnabled()))
        action.courseConversation?.let {
            reduce(ChatResult.SetCourseQuestionInputState(ChatMessageSubject(it.courseId.toString(), it.courseTitle)))
        }
        mInitializer.init(action.id, action.type)
    }

    private fun markRead() {
        val state = mGetState()
        val chatId = state.chatId ?: return
        // The first entry of messages is the one marked as read up to; with no messages or no chat
        // id, nothing is marked.
        val last = state.messages.firstOrNull() ?: return
        // Marks only while the chat has unread messages and the last visible position is within
        // one of the last index: with 20 items, positions 18 and 19 qualify. A chat not yet loaded
        // counts as having none unread.
        if ((state.chat?.unreadCount ?: 0) > 0 && state.lastVisibleItemPosition >= state.items.lastIndex - 1) {
            markMessagesAsReadUseCase(chatId.value, last.id.value)
        }
    }

    private fun openMessageActions(action: ChatAction.OpenMessageActions, getState: () -> ChatState) {
        val message = getState().messages.find { it.id == action.messageId } ?: return
        // The message is the user's when its member id equals the signed-in user's uid. A chat not
        // loaded yet makes the menu read-only, and an empty action list opens nothing.
        val isUserMessage = action.memberId.value == userProvider.user.uid?.value
        val isReadOnly = getState().chat == null
        val actions = actionsMapper.mapForMessage(message, isUserMessage, isReadOnly)
        if (actions.isNotEmpty()) event(ChatEvent.OpenMessageActions(actions))
    }

    private fun executeMessageMenuAction(action: MessageMenuAction, getState: () -> ChatState) {
        // A message id no longer among the shown messages is ignored.
        val message = getState().messages.find { it.id == action.messageId } ?: return
        when (action) {
            is MessageMenuAction.Edit -> {
                reduce(ChatResult.EnterEditMode(message))
                event(ChatEvent.ShowKeyboard)
            }
            is MessageMenuAction.Copy -> (message.type as? ChatMessageType.UserMessage)?.let { event(ChatEvent.CopyMessageText(it.text)) }
            is MessageMenuAction.Delete -> getState().chatId?.let { event(ChatEvent.OpenDeleteMessageDialog(it, message.id)) }
        }
    }

    private fun openChatActions(getState: () -> ChatState) {
        // The third flag is true only for a group the user owns with at most one member not
        // deleted from it. With no chat loaded, no menu opens.
        val actions = when (val type = getState().chat?.type) {
            is Chat.Type.Group -> actionsMapper.mapForGroupChat(
                type.isMy, false, type.isMy && type.members.count { !it.deletedFromChat } <= 1,
            )
            is Chat.Type.Direct -> actionsMapper.mapForDirectChat()
            null -> return
        }
        event(ChatEvent.OpenChatActions(actions))
    }

    private fun executeChatMenuAction(action: ChatMenuAction, getState: () -> ChatState) {
        val chatId = getState().chatId ?: return
        val type = getState().chat?.type
        when (action) {
            // Needs a chat id, like every menu action. It goes back through execute, so INFO
            // follows the same tablet and phone split as OpenInfo.
            ChatMenuAction.INFO -> execute(ChatAction.OpenInfo)
            ChatMenuAction.ADD_MEMBERS -> navigator.openScreen(GroupChatEmployeeSelectionScreen(chatId))
            // The group's owner gets a warning instead of the leave dialog.
            ChatMenuAction.LEAVE_CHAT -> event(
                if ((type as? Chat.Type.Group)?.isMy == true) ChatEvent.OpenOwnerLeaveChatWarningDialog else ChatEvent.OpenLeaveChatDialog(chatId)
            )
            // Any type other than direct, or no chat loaded, gets the group delete dialog.
            ChatMenuAction.DELETE -> event(
                when (type) {
                    is Chat.Type.Direct -> ChatEvent.OpenDeleteDirectChatDialog(chatId, type as Employee)
                    else -> ChatEvent.OpenDeleteGroupChatDialog(chatId)
                }
            )
        }
    }

    /**
     * Launched because execute is suspending and the menu handler is not; it uses the stored state
     * getter.
     */
    private fun execute(action: ChatAction) = coroutineScope.launch { execute(action, mGetState) }

    private fun openAttachment(action: ChatAction.OpenAttachment, getState: () -> ChatState) {
        // Looks up the id across the attachments of all shown messages; an unknown id or a missing
        // chat id does nothing.
        val attachment = getState().messages.flatMap { it.attachments }.find { it.id == action.id } ?: return
        val chatId = getState().chatId ?: return
        // Images open in the viewer with a source made for this chat; any other type is downloaded
        // and opened by the opener.
        if (attachment.type == AttachmentType.IMAGE) {
            navigator.openImageViewer(attachmentImageSourceFactory.get(chatId.value), ImageId(attachment.id.value))
        } else {
            mOpener.open(attachment)
        }
    }

    private fun attachFiles(action: ChatAction.AttachFiles, getState: () -> ChatState) {
        val picked = getState().pickedAttachments
        // Keeps only as many new files as fit, never a negative count. With a limit of 10, 8
        // picked and 5 files, 5 ids are made and 2 kept, the counter moves by 5, and the limit
        // error shows.
        val added = attachmentsMapper.map(action.data, mNextAttachmentId).take((maxAttachments - picked.size).coerceAtLeast(0))
        mNextAttachmentId += action.data.size
        if (added.size < action.data.size) event(ChatEvent.ShowAttachmentsMaxCountReachedError)
        val attachments = picked + added
        reduce(ChatResult.SetPickedAttachments(attachments, attachments.size >= maxAttachments))
        // Checks every picked local file, old and new, by its length on disk, where a missing file
        // reads 0. The error gives the limit in whole megabytes: 10485760 bytes shows 10.
        if (attachments.any { (it.source as? PickedAttachmentSource.Local)?.path?.let { path -> java.io.File(path).length() } ?: 0 > userProvider.features.messagingSettings.maxAttachmentSize }) {
            event(ChatEvent.ShowAttachmentsMaxSizeReachedError((userProvider.features.messagingSettings.maxAttachmentSize / BYTES_IN_MB).toInt()))
        }
    }

    private companion object {
        const val SCROLL_DOWN_THRESHOLD = 3
        const val BYTES_IN_MB = 1024 * 1024
    }
}
