/*
 * Drives a chat conversation screen. It keeps the message list state, draft text, picked
 * attachments, attached course and edit mode as LiveData, and turns user actions into use-case
 * calls launched on viewModelScope. Loading and sending run in loadDataCoroutine and
 * submitMessageCoroutine, which receive the view model itself and so work through its internal
 * fields such as the send job, the sent-message count and the mIs… flags. Picked files come back
 * through the file-picker listener set in loadData, are capped at MAX_PICKED_ATTACHMENTS, and feed
 * the attachment strip and the derived send and pick button states. onCleared disposes Rx
 * subscriptions, logs the sent count, and detaches the picker and conversation-update listeners.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreui.extensions.combineLatest
import com.torleno.islearn.coreui.extensions.map
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_messaging_api.infrastructure.FilePickerResult
import com.torleno.islearn.feature_messaging_impl.app.logConversationLoaded
import com.torleno.islearn.feature_messaging_impl.app.logOpenAttachment
import com.torleno.islearn.feature_messaging_impl.app.logOpenConversationFromExpert
import com.torleno.islearn.feature_messaging_impl.app.logSentMessagesPerConversationCount
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachedCourse
import com.torleno.islearn.feature_messaging_impl.app.conversation.AttachmentUploadState
import com.torleno.islearn.feature_messaging_impl.app.conversation.DeleteMessageResult
import com.torleno.islearn.feature_messaging_impl.app.conversation.DeleteMessageUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.FetchMessagesUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.GetMessageListUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.IConversationUpdater
import com.torleno.islearn.feature_messaging_impl.app.conversation.IFilePicker
import com.torleno.islearn.feature_messaging_impl.app.conversation.MarkMessagesAsReadUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.MessageDraft
import com.torleno.islearn.feature_messaging_impl.app.conversation.MessageList
import com.torleno.islearn.feature_messaging_impl.app.conversation.OpenAttachedUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickFilesError
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachmentSource
import com.torleno.islearn.feature_messaging_impl.app.conversation.RefreshConversationUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.SendMessageProgress
import com.torleno.islearn.feature_messaging_impl.app.conversation.SendMessageUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.app.conversationList.DeleteConversationResult
import com.torleno.islearn.feature_messaging_impl.app.conversationList.DeleteConversationUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.domain.Attachment
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.Message
import com.torleno.islearn.feature_messaging_impl.domain.MessageId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantStatus
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download.DownloadAttachmentResult
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.download.GetAttachmentError
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.filePicker.StartPickEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * initialParticipant and initialAttachedCourse only seed LiveData holders; the internal members
 * are reachable from same-module code, such as the coroutine helpers that receive this instance.
 */
internal class ConversationViewModel(
    initialParticipant: ParticipantInfo,
    initialAttachedCourse: AttachedCourse?,
    internal val conversationObservable: Observable<ConversationSummary>,
    internal val filePickerResultObservable: Observable<FilePickerResult>,
    internal val getMessageList: GetMessageListUseCase,
    internal val fetchMessages: FetchMessagesUseCase,
    private val refreshConversationUseCase: RefreshConversationUseCase,
    internal val sendMessage: SendMessageUseCase,
    private val openAttachment: OpenAttachedUseCase,
    private val deleteConversation: DeleteConversationUseCase,
    private val markMessagesAsReadUseCase: MarkMessagesAsReadUseCase,
    private val deleteMessage: DeleteMessageUseCase,
    internal val currentDateProvider: IThreeTenDateProvider,
    private val filePicker: IFilePicker,
    internal val analyticsLogger: IAnalyticsLogger,
    private val conversationUpdater: IConversationUpdater,
) : ViewModel() {

    companion object {
        private const val MARK_MESSAGE_AS_READ_PAUSE_SEC = 4L
        /**
         * Cap on attachments per draft. It sets how many more files the picker is asked for and
         * trims what comes back; with one file attached, the picker gets 2.
         */
        private const val MAX_PICKED_ATTACHMENTS = 3
    }

    /**
     * The adapter is fixed to the initial participant id even if mParticipant later changes; its
     * callbacks send attachment opens and context-menu requests back into this view model.
     */
    val messagesAdapter = MessagesAdapter(
        initialParticipant.participantId,
        this::onOpenAttachment,
        this::onOpenMessageContextMenu,
    )

    /**
     * Stays PRE_LOADING until the first updateMessageList call switches it to EMPTY or MESSAGES.
     */
    private val mMessagesListState = MutableLiveData(MessageListViewState.PRE_LOADING)
    internal val mAttachedCourse = MutableLiveData(initialAttachedCourse)
    internal val mParticipant = MutableLiveData(initialParticipant)
    /**
     * True while a submit is in flight; it blocks onEditingStarted and disables both buttons
     * through their combiners.
     */
    internal val mIsMessageSending = MutableLiveData(false)
    /**
     * Non-null means edit mode; its id becomes originMessageId of the next draft, and the send
     * button switches to its Edit state.
     */
    internal val mEditableMessage = MutableLiveData<Message?>(null)
    private val mIsWaitPleaseDialogVisible = MutableLiveData<Boolean>()
    /**
     * One-shot commands to the text field, such as filling it with a message being edited or
     * clearing it.
     */
    internal val mMessageTextEvent = SingleLiveEvent<MessageTextEvent>()
    private val mMessageContextMenu = MutableLiveData<Message?>()
    private val mMessageListEvent = SingleLiveEvent<MessageListEvent>()
    /**
     * Raw text from the field; it is trimmed only when a draft is composed.
     */
    private val mMessageText = MutableLiveData("")
    /**
     * The list is mutable, but every update assigns a fresh copy, so observers always receive a
     * new instance rather than an in-place change.
     */
    internal val mMessageAttachments = MutableLiveData<MutableList<PickedAttachment>>(mutableListOf())
    private val mShowDownloadErrorEvent = SingleLiveEvent<GetAttachmentError>()
    private val mShowPickFilesErrorEvent = SingleLiveEvent<PickFilesError>()
    private val mDownloadStartedEvent = SingleLiveEvent<String>()
    private val mShowDeleteConversationResults = SingleLiveEvent<DeleteConversationResult>()
    /**
     * Unit shows the confirmation dialog and null hides it, so the state persists until explicitly
     * dismissed.
     */
    private val mShowConfirmDeletingConversationDialog = MutableLiveData<Unit?>()
    private val mCopyTextInBufferEvent = SingleLiveEvent<String>()
    private val mShowDeleteMessageResultEvent = SingleLiveEvent<DeleteMessageResult>()
    internal val mShowOptionMenu = MutableLiveData<Unit?>()
    internal val mShowSendMessageErrorEvent = SingleLiveEvent<SendMessageProgress>()

    /**
     * Captured at construction; logConversationLoaded measures the time from here to the first
     * applied list update.
     */
    private val mOpenConversationTime: ZonedDateTime = currentDateProvider.currentZonedDateTime()
    /**
     * Read inside the refresh coroutine, so a refresh launched while in background skips the use
     * case.
     */
    private var mIsForeground: Boolean = true
    internal var mDisposables = CompositeDisposable()
    /**
     * Set by the UI while the user scrolls; together with mIsMessageSent it decides whether
     * auto-scrolling to the start is allowed.
     */
    private var mIsScrollingConversation: Boolean = false
    internal var mSendMessageJob: Job? = null
    /**
     * Keeps refreshes from overlapping: a new one is started only when this job is absent or
     * finished.
     */
    private var mRefreshConversationJob: Job? = null
    /**
     * Reported to analytics once, in onCleared.
     */
    internal var mSentMessagesCount = 0
    internal var mIsMessageSent = false
    /**
     * Gates the one-time scroll to the first unread message and the one-time load analytics in
     * updateMessageList.
     */
    private var mIsFirstMessageListUpdateCompleted = false
    /**
     * Null until assigned elsewhere; while null, deleting reports ErrorUnknown and no update
     * listener is registered.
     */
    private var mConversationId: ConversationId? = null
    /**
     * Attachment whose download needed permissions; repeatDownloadingAttachment retries it and
     * then forgets it.
     */
    private var mWaitingPermissionAttachment: Attachment? = null

    private val mRequestDownloadPermissionsEvent = SingleLiveEvent<Unit>()

    /**
     * Each public property exposes a mutable holder as a read-only LiveData type, created on first
     * access.
     */
    val attachedCourse: LiveData<AttachedCourse?> by uiLazy { mAttachedCourse }

    val messageTextEvent: LiveData<MessageTextEvent> by uiLazy { mMessageTextEvent }

    val openMessageContextMenu: LiveData<Message?> by uiLazy { mMessageContextMenu }

    val messageListEvent: LiveData<MessageListEvent> by uiLazy { mMessageListEvent }

    val editableMessage: LiveData<Message?> by uiLazy { mEditableMessage }

    val downloadStartedEvent: LiveData<String> by uiLazy { mDownloadStartedEvent }

    val showDownloadErrorEvent: LiveData<GetAttachmentError> by uiLazy { mShowDownloadErrorEvent }

    val showDeleteConversationResult: LiveData<DeleteConversationResult> by uiLazy { mShowDeleteConversationResults }

    val showDeleteMessageResultEvent: LiveData<DeleteMessageResult> by uiLazy { mShowDeleteMessageResultEvent }

    val showConfirmDeletingConversationDialog: LiveData<Unit?> by uiLazy { mShowConfirmDeletingConversationDialog }

    val showErrorEvent: LiveData<SendMessageProgress> by uiLazy { mShowSendMessageErrorEvent }

    val showOptionMenu: LiveData<Unit?> by uiLazy { mShowOptionMenu }

    val messagesListState: LiveData<MessageListViewState> by uiLazy { mMessagesListState }

    /**
     * Derived from the mapped attachment list and the sending flag; see
     * getPickAttachmentButtonStateLiveData.
     */
    val pickAttachmentButtonState: LiveData<Boolean> by uiLazy {
        getPickAttachmentButtonStateLiveData()
    }

    /**
     * Comes straight from the file picker rather than from a holder owned here.
     */
    val startPickFilesEvent: LiveData<StartPickEvent> by uiLazy { filePicker.startPickFilesEvent }

    /**
     * Exposes the mutable list as read-only List values through messageAttachmentsMapper.
     */
    val messageAttachments: LiveData<List<PickedAttachment>> by uiLazy {
        mMessageAttachments.map(messageAttachmentsMapper)
    }

    val showPickFilesErrorEvent: LiveData<PickFilesError> by uiLazy { mShowPickFilesErrorEvent }

    val downloadPermissionsEvent: LiveData<Unit> by uiLazy { mRequestDownloadPermissionsEvent }

    val participant: LiveData<ParticipantInfo> by uiLazy { mParticipant }

    val sendButtonState: LiveData<SendButtonState> by uiLazy {
        getSendMessageButtonStateLiveData()
    }

    val copyTextInBufferEvent: LiveData<String> by uiLazy { mCopyTextInBufferEvent }

    val isWaitPleaseDialogVisible: LiveData<Boolean> by uiLazy { mIsWaitPleaseDialogVisible }

    /**
     * Clearing disposables stops Rx subscriptions before the listeners on the picker and the
     * conversation updater are removed; the sent count is logged at this point because the
     * screen's lifetime is over.
     */
    override fun onCleared() {
        mDisposables.clear()
        logSentMessagesPerConversationCount(analyticsLogger, mSentMessagesCount)
        filePicker.removeOnResultListener()
        conversationUpdater.removeConversationUpdateListener()
    }

    /**
     * Starts the loading coroutine, then registers onAttachmentsPicked as the picker's result
     * listener; picked files are not delivered here until this has run.
     */
    fun loadData() {
        viewModelScope.launch {
            loadDataCoroutine(this@ConversationViewModel)
        }

        filePicker.setOnResultListener(::onAttachmentsPicked)
    }

    /**
     * Captures the time, the previous attachments and the current edit target before building the
     * draft, so the coroutine gets both the pre-submit list and the marked draft.
     */
    fun onSubmitMessage() {
        val now = currentDateProvider.currentZonedDateTime()

        val previousAttachments = mMessageAttachments.value
        val editableMessage = mEditableMessage.value
        val draft = composeMessageDraft(editableMessage?.id)

        // Shows the draft's marked attachments immediately: remote ones as Complete, local ones as
        // InQueue.
        mMessageAttachments.value = draft.attachments.toMutableList()

        // Set before launch so the buttons disable and editing is blocked for the whole send.
        mIsMessageSending.value = true
        mSendMessageJob = viewModelScope.launch {
            submitMessageCoroutine(
                context = this@ConversationViewModel,
                draft = draft,
                now = now,
                previousAttachments = previousAttachments,
            )
        }
    }

    fun onMessageTextChanged(text: String) {
        mMessageText.value = text
    }

    /**
     * Every foreground change requests a refresh; the foreground check happens inside the launched
     * job.
     */
    fun onForeground(isForeground: Boolean) {
        mIsForeground = isForeground
        refreshConversation()
    }

    fun onRemoveAttachedCourse() {
        mAttachedCourse.value = null
    }

    /**
     * Free slots are computed from the current list; with 3 already attached, 0 is passed to the
     * picker. CANCEL does nothing.
     */
    fun onPickAttachments(action: PickAttachmentsAction) {
        val maxFiles = MAX_PICKED_ATTACHMENTS - (mMessageAttachments.value.orEmpty()).size
        when (action) {
            PickAttachmentsAction.IMAGE -> {
                filePicker.pickImage(maxFiles)
            }

            PickAttachmentsAction.VIDEO -> {
                filePicker.pickVideo(maxFiles)
            }

            PickAttachmentsAction.DOC -> {
                filePicker.pickDocs(maxFiles)
            }

            PickAttachmentsAction.CANCEL -> {}
        }
    }

    /**
     * Ignores a null list or an out-of-range position; the removal is published as a new copy so
     * observers fire.
     */
    fun onRemovePickedAttachmentAt(position: Int) {
        val attachments = mMessageAttachments.value ?: return
        attachments.getOrNull(position) ?: return
        attachments.removeAt(position)
        mMessageAttachments.value = attachments.toMutableList()
    }

    /**
     * Hands the platform result to the picker; picked files come back through the listener
     * registered in loadData.
     */
    fun onFilePickerResult(result: FilePickerResult) {
        filePicker.handleResult(result)
    }

    fun onCloseMessageContextMenu() {
        mMessageContextMenu.value = null
    }

    /**
     * Ignored while a send is in flight. Loads the message text into the field and its attachments
     * as picked items, and drops any attached course for the edit.
     */
    fun onEditingStarted(message: Message) {
        if (mIsMessageSending.value == true) return
        mEditableMessage.value = message
        mMessageTextEvent.value = MessageTextEvent.Fill(message.text)
        mMessageAttachments.value = message.attachmentsAsPicked().toMutableList()
        mAttachedCourse.value = null
    }

    /**
     * Leaves edit mode, clears the field with focus removal and empties the attachment list.
     */
    fun onEditingStopped() {
        mEditableMessage.value = null
        mMessageTextEvent.value = MessageTextEvent.ClearWithRemoveFocus
        mMessageAttachments.value = mutableListOf()
    }

    /**
     * Called after permissions are granted; does nothing if no download was waiting.
     */
    fun repeatDownloadingAttachment() {
        mWaitingPermissionAttachment?.let {
            onOpenAttachment(it)
            mWaitingPermissionAttachment = null
        }
    }

    fun setScrollingConversationFlag(isScrollingConversation: Boolean) {
        mIsScrollingConversation = isScrollingConversation
    }

    /**
     * Allowed when the user is not scrolling or a message was just sent. Reading it consumes
     * mIsMessageSent: scrolling with a sent message gives true once, then false.
     */
    fun isAbleToScrollToBeginningConversation(): Boolean {
        val isOk = !mIsScrollingConversation || mIsMessageSent
        mIsMessageSent = false
        return isOk
    }

    /**
     * The wait dialog is shown synchronously and hidden by a posted value once the deletion result
     * has been posted.
     */
    fun onDeleteMessage(message: Message) {
        mIsWaitPleaseDialogVisible.value = true
        viewModelScope.launch {
            mShowDeleteMessageResultEvent.postValue(deleteMessage(message))
            mIsWaitPleaseDialogVisible.postValue(false)
        }
    }

    /**
     * Without a known conversation id, ErrorUnknown is reported and the use case is not called.
     */
    fun onConversationDeleted() {
        mIsWaitPleaseDialogVisible.postValue(true)
        viewModelScope.launch {
            val conversationId = mConversationId
            if (conversationId == null) {
                mShowDeleteConversationResults.postValue(DeleteConversationResult.ErrorUnknown)
                mIsWaitPleaseDialogVisible.postValue(false)
                return@launch
            }

            val result = deleteConversation(conversationId)
            mIsWaitPleaseDialogVisible.postValue(false)
            mShowDeleteConversationResults.postValue(result)
        }
    }

    fun onShowConfirmDeletingDialog() {
        mShowConfirmDeletingConversationDialog.value = Unit
    }

    fun onDismissConfirmDeletingDialog() {
        mShowConfirmDeletingConversationDialog.value = null
    }

    /**
     * Registers only when the conversation id is known; each update notification triggers
     * refreshConversation, which skips if one is running.
     */
    internal fun addConversationUpdateListener() {
        mConversationId?.let { conversationId ->
            conversationUpdater.addConversationUpdateListener(conversationId) {
                refreshConversation()
            }
        }
    }

    /**
     * Returns early while a previous refresh job is active, so bursts of updates cause a single
     * refresh.
     */
    private fun refreshConversation() {
        if (mRefreshConversationJob?.isActive == true) return
        mRefreshConversationJob = viewModelScope.launch {
            if (mIsForeground) {
                refreshConversationUseCase()
            }
        }
    }

    /**
     * Shows the wait dialog, logs the open, then maps the result: a file name for a started
     * download, an error type, or a permission request that remembers the attachment. The dialog
     * is hidden in every case.
     */
    private fun onOpenAttachment(attachment: Attachment) {
        mIsWaitPleaseDialogVisible.value = true
        viewModelScope.launch {
            logOpenAttachment(analyticsLogger, attachment)
            val result = openAttachment(attachment)
            when (result) {
                is DownloadAttachmentResult.DownloadStarted -> {
                    mDownloadStartedEvent.postValue(result.fileName)
                }

                is DownloadAttachmentResult.Error -> {
                    mShowDownloadErrorEvent.postValue(result.errorType)
                }

                is DownloadAttachmentResult.PermissionsNeeded -> {
                    mWaitingPermissionAttachment = attachment
                    mRequestDownloadPermissionsEvent.postValue(Unit)
                }
            }
            mIsWaitPleaseDialogVisible.postValue(false)
        }
    }

    /**
     * The unread count is passed through to the use case.
     */
    internal fun markMessagesAsRead(unreadCount: Int) {
        viewModelScope.launch {
            markMessagesAsReadUseCase(unreadCount)
        }
    }

    /**
     * EMPTY or MESSAGES is chosen from the new list before it is diffed into the adapter.
     */
    internal fun updateMessageList(messageList: MessageList) {
        mMessagesListState.value = if (messageList.messages.isEmpty()) {
            MessageListViewState.EMPTY
        } else {
            MessageListViewState.MESSAGES
        }

        // After sending, the first-unread marker is cleared so it no longer shows above the user's
        // own message.
        if (mIsMessageSent) {
            messagesAdapter.setFirstUnread(null)
        }
        // The callback runs after the list is applied, so itemCount already reflects it.
        messagesAdapter.submitList(messageList.messages) {
            // First update with unread messages: unread ones are taken to be the last entries, so
            // with 10 items and 3 unread the marker and scroll go to position 7. Later updates
            // only scroll to the end when hasNewMessages is set.
            if (!mIsFirstMessageListUpdateCompleted && messageList.unreadCount > 0) {
                val firstUnreadPosition = messagesAdapter.itemCount - messageList.unreadCount
                val firstUnreadId = messageList.messages[firstUnreadPosition].id
                messagesAdapter.setFirstUnread(firstUnreadId)
                mMessageListEvent.value = MessageListEvent.ScrollToPosition(firstUnreadPosition)
            } else if (messageList.hasNewMessages) {
                mMessageListEvent.value = MessageListEvent.ScrollToLast
            }
            if (!mIsFirstMessageListUpdateCompleted) {
                logConversationLoaded(messageList.messages.size)
            }
            mIsFirstMessageListUpdateCompleted = true
        }
    }

    /**
     * Appends only as many files as free slots allow: with 2 attached and 3 picked, 1 is added and
     * MaxCountReached is shown.
     */
    private fun onAttachmentsPicked(newPickedAttachments: List<PickedAttachment>) {
        val currentAttachments = mMessageAttachments.value ?: mutableListOf()
        val maxFiles = MAX_PICKED_ATTACHMENTS - currentAttachments.size
        val attachmentsToAdd = newPickedAttachments.take(maxFiles)
        if (newPickedAttachments.size > attachmentsToAdd.size) {
            mShowPickFilesErrorEvent.value = PickFilesError.MaxCountReached
        }
        val updatedAttachments = currentAttachments + attachmentsToAdd
        mMessageAttachments.value = updatedAttachments.toMutableList()
    }

    /**
     * Builds the draft from trimmed text, the attached course id and attachments marked by source:
     * remote ones as Complete and local ones as InQueue for upload.
     */
    private fun composeMessageDraft(messageId: MessageId?): MessageDraft {
        val text = mMessageText.value.orEmpty().trim()
        val courseId = mAttachedCourse.value?.courseId
        val initialAttachments = mMessageAttachments.value.orEmpty().toList()
        val markedAttachments = initialAttachments.map { attachment ->
            when (attachment.source) {
                is PickedAttachmentSource.Remote -> attachment.copy(
                    uploadState = AttachmentUploadState.Complete,
                )

                is PickedAttachmentSource.Local -> attachment.copy(
                    uploadState = AttachmentUploadState.InQueue,
                )
            }
        }
        return MessageDraft(
            originMessageId = messageId,
            text = text,
            courseId = courseId,
            attachments = markedAttachments,
        )
    }

    /**
     * For a deleted participant, the message text is copied to the clipboard instead of opening
     * the context menu.
     */
    private fun onOpenMessageContextMenu(message: Message) {
        when (mParticipant.value?.participantStatus) {
            ParticipantStatus.DELETED -> {
                mCopyTextInBufferEvent.value = message.text
            }

            else -> {
                mMessageContextMenu.value = message
            }
        }
    }

    /**
     * Logged only when the conversation was opened with an attached course.
     */
    internal fun logOpenConversation() {
        if (mAttachedCourse.value != null) {
            logOpenConversationFromExpert(analyticsLogger)
        }
    }

    /**
     * Whole seconds from construction to the first applied list update.
     */
    private fun logConversationLoaded(messagesCount: Int) {
        val openTimeMessages = Duration.between(mOpenConversationTime, currentDateProvider.currentZonedDateTime())
        logConversationLoaded(analyticsLogger, messagesCount, openTimeMessages.seconds)
    }

    /**
     * Combines the mapped attachment state with the sending flag through
     * pickAttachmentButtonStateCombiner.
     */
    private fun getPickAttachmentButtonStateLiveData(): LiveData<Boolean> {
        return messageAttachments
            .map(pickAttachmentButtonStateMapper)
            .combineLatest(mIsMessageSending, pickAttachmentButtonStateCombiner)
    }

    /**
     * Text and attachments first merge into a has-data flag. The edit target then picks Send or
     * Edit. Finally the sending flag is combined in through sendButtonStateCombiner.
     */
    private fun getSendMessageButtonStateLiveData(): LiveData<SendButtonState> {
        val textAndAttachments = mMessageText.combineLatest(
            mMessageAttachments,
            sendMessageButtonStateMerger,
        )
        return textAndAttachments.combineLatest(mEditableMessage) { hasData, editable ->
            when (editable) {
                null -> {
                    SendButtonState.Send(
                        enabled = hasData == true,
                    )
                }

                else -> {
                    // Reads the holders' current values, not the combiner arguments. Edit is
                    // enabled only with data and a change: different raw text, a different
                    // attachment count, or any local attachment. Removing one of two remote
                    // attachments gives count 1 versus 2, which counts as a change.
                    val textChanged = editable.text != mMessageText.value
                    val currentAttachments = mMessageAttachments.value ?: emptyList()
                    val attachmentsCountChanged = editable.attachments.size != currentAttachments.size
                    val attachmentsAdded = currentAttachments.any { it.source is PickedAttachmentSource.Local }

                    val hasChanges = textChanged || attachmentsCountChanged || attachmentsAdded
                    SendButtonState.Edit(
                        enabled = hasData == true && hasChanges,
                    )
                }
            }
        }.combineLatest(mIsMessageSending, sendButtonStateCombiner)
    }
}
