/*
 * Drives the screen for one legacy conversation: it keeps the composer, message list, attachment
 * and dialog state, and exposes it to the UI as LiveData, one-shot SingleLiveEvent events and
 * Flows. Each emission from conversationSummaryFlow sets the conversation id and participant.
 * loadData then feeds the local message stream into messagesAdapter and marks messages as read at
 * a throttled rate. After the remote fetch finishes, it registers an update listener that triggers
 * refreshes. The composer state lives in four MutableStateFlows (text, attachments, message being
 * edited, sending flag), which are combined into the send and pick-attachment button states. The
 * delete and update-listener paths need mConversationId, so they do nothing useful until the
 * summary flow has emitted.
 */
package com.torleno.islearn.feature_messaging_legacy.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentUploadState
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import com.torleno.islearn.feature_media_picker_api.ui.attachmentType
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummary
import com.torleno.islearn.feature_messaging_common.legacy.DeleteConversationResult
import com.torleno.islearn.feature_messaging_common.legacy.IConversationUpdater
import com.torleno.islearn.feature_messaging_common.legacy.IDeleteConversationUseCase
import com.torleno.islearn.feature_messaging_legacy.analytics.logConversationLoaded as logConversationLoadedEvent
import com.torleno.islearn.feature_messaging_legacy.analytics.logOpenAttachment
import com.torleno.islearn.feature_messaging_legacy.analytics.logOpenConversationFromExpert
import com.torleno.islearn.feature_messaging_legacy.analytics.logSentMessagesPerConversationCount
import com.torleno.islearn.feature_messaging_legacy.analytics.logReplySentSuccess
import com.torleno.islearn.feature_messaging_legacy.domain.AttachedCourse
import com.torleno.islearn.feature_messaging_legacy.domain.Attachment
import com.torleno.islearn.feature_messaging_legacy.domain.CancelOpeningAttachedFileUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.DeleteMessageResult
import com.torleno.islearn.feature_messaging_legacy.domain.DeleteMessageUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.DownloadAttachmentResult
import com.torleno.islearn.feature_messaging_legacy.domain.FetchMessagesUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.GetAttachmentUrlError
import com.torleno.islearn.feature_messaging_legacy.domain.GetMessageListUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.MarkMessagesAsReadUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.Message
import com.torleno.islearn.feature_messaging_legacy.domain.MessageDraft
import com.torleno.islearn.feature_messaging_legacy.domain.MessageId
import com.torleno.islearn.feature_messaging_legacy.domain.MessageList
import com.torleno.islearn.feature_messaging_legacy.domain.OpenAttachedUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.PickFilesError
import com.torleno.islearn.feature_messaging_legacy.domain.RefreshConversationUseCase
import com.torleno.islearn.feature_messaging_legacy.domain.SendMessageProgress
import com.torleno.islearn.feature_messaging_legacy.domain.SendMessageUseCase
import com.torleno.islearn.feature_messaging_legacy.navigation.ILegacyConversationNavigator
import com.torleno.islearn.feature_messaging_legacy.ui.conversation.MessagesAdapter
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * initialParticipant and initialAttachedCourse seed the LiveData before the summary flow emits.
 * The adapter keeps initialParticipant.id even after the participant LiveData is replaced.
 */
class ConversationViewModel(
    initialParticipant: Employee,
    initialAttachedCourse: AttachedCourse?,
    conversationSummaryFlow: Flow<ConversationSummary>,
    private val getMessageList: GetMessageListUseCase,
    private val fetchMessages: FetchMessagesUseCase,
    private val refreshConversationUseCase: RefreshConversationUseCase,
    private val sendMessage: SendMessageUseCase,
    private val openAttachment: OpenAttachedUseCase,
    private val deleteConversation: IDeleteConversationUseCase,
    private val markMessagesAsReadUseCase: MarkMessagesAsReadUseCase,
    private val deleteMessage: DeleteMessageUseCase,
    private val currentDateProvider: IThreeTenDateProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val conversationUpdater: IConversationUpdater,
    private val fileOpener: IFileOpener,
    private val cancelOpeningAttachedFileUseCase: CancelOpeningAttachedFileUseCase,
    private val userProvider: IUserProvider,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
    private val navigator: ILegacyConversationNavigator
) : ViewModel() {

    //region fields
    private var mConversationId: ConversationId? = null

    /**
     * Becomes true after the first submitList callback. It limits the scroll to the first unread
     * message and the conversation-loaded analytics event to one time each.
     */
    private var mIsFirstMessageListUpdateCompleted = false
    /**
     * Set whenever a send flow completes, including failures. It is read and reset by
     * isAbleToScrollToBeginningConversation, and while set it clears the first-unread marker on
     * each list update.
     */
    private var mIsMessageSent = false
    /**
     * Written only by the UI through setScrollingConversationFlag.
     */
    private var mIsScrollingConversation = false
    /**
     * Kept so refreshConversation can drop new requests while one is still running.
     */
    private var mRefreshConversationJob: Job? = null
    private var mSendMessageJob: Job? = null
    /**
     * Counts completed send attempts, failed ones included; it is logged once in onCleared.
     */
    private var mSentMessagesCount: Int = 0

    /**
     * Stays PRE_LOADING until the first list emission switches it to EMPTY or MESSAGES.
     */
    private val mMessagesListState = MutableLiveData(MessageListViewState.PRE_LOADING)
    val messagesListState: LiveData<MessageListViewState> by uiLazy { mMessagesListState }

    private val mAttachedCourse = MutableLiveData(initialAttachedCourse)
    val attachedCourse: LiveData<AttachedCourse?> by uiLazy { mAttachedCourse }

    private val mParticipant = MutableLiveData(initialParticipant)
    val participant: LiveData<Employee> by uiLazy { mParticipant }

    /**
     * True from onSubmitMessage until the send flow completes. While true, the pick button is
     * disabled, the send button shows an in-progress state and onEditingStarted does nothing.
     */
    private val mIsMessageSending = MutableStateFlow(false)
    private val mIsWaitPleaseDialogVisible = MutableLiveData<Boolean>()
    val isWaitPleaseDialogVisible: LiveData<Boolean> by uiLazy { mIsWaitPleaseDialogVisible }

    private val mMessageContextMenu = MutableLiveData<Message?>()
    val openMessageContextMenu: LiveData<Message?> by uiLazy { mMessageContextMenu }
    /**
     * uiLazy caches the single flow built by the pickAttachmentButtonStateLiveData getter, so
     * every collector shares that one instance.
     */
    val pickAttachmentButtonState: Flow<Boolean> by uiLazy { pickAttachmentButtonStateLiveData }

    /**
     * Non-null means edit mode; its id becomes the draft's messageId, and a null id means a new
     * message.
     */
    private val mEditableMessage = MutableStateFlow<Message?>(null)
    val editableMessage: StateFlow<Message?>
        get() = mEditableMessage.asStateFlow()

    /**
     * Holds the raw text; trimming happens only in composeMessageDraft.
     */
    private val mMessageText = MutableStateFlow("")
    private val mMessageAttachments = MutableStateFlow(listOf<PickedAttachment>())
    val messageAttachments: Flow<List<PickedAttachment>>
        get() = mMessageAttachments.asStateFlow()

    /**
     * Unlike pickAttachmentButtonState, each read returns a newly combined flow, because the
     * backing property is a getter.
     */
    val sendButtonState: Flow<SendButtonState>
        get() = sendMessageButtonStateFlow

    /**
     * Unit means the dialog is shown and null means it is dismissed.
     */
    private val mShowConfirmDeletingConversationDialog = MutableLiveData<Unit?>()
    val showConfirmDeletingConversationDialog: LiveData<Unit?> by uiLazy { mShowConfirmDeletingConversationDialog }

    /**
     * Set to Unit only once, on the first conversation summary, and never reset here.
     */
    private val mShowOptionMenu = MutableLiveData<Unit?>()
    val showOptionMenu: LiveData<Unit?> by uiLazy { mShowOptionMenu }

    private val mDownloadingState = MutableLiveData<DownloadState>()

    val downloadingState: LiveData<DownloadState> by uiLazy { mDownloadingState }

    /**
     * Remembers the attachment whose download failed with PermissionsNeeded, so
     * repeatDownloadingAttachment can retry it.
     */
    private var mWaitingPermissionAttachment: Attachment? = null
    /**
     * Read from the user's features on every access rather than cached.
     */
    private val mMaxAttachmentsCount: Int get() = userProvider.features.messagingSettings.maxAttachmentsCount

    /**
     * SingleLiveEvent delivers each failure to the view once.
     */
    private val mShowSendMessageErrorEvent = SingleLiveEvent<SendMessageProgress>()
    val showErrorEvent: LiveData<SendMessageProgress> by uiLazy { mShowSendMessageErrorEvent }

    private val mMessageTextEvent = SingleLiveEvent<MessageTextEvent>()
    val messageTextEvent: LiveData<MessageTextEvent> by uiLazy { mMessageTextEvent }

    private val mShowDownloadErrorEvent = SingleLiveEvent<GetAttachmentUrlError>()
    val showDownloadErrorEvent: LiveData<GetAttachmentUrlError> by uiLazy { mShowDownloadErrorEvent }

    private val mShowPickFilesErrorEvent = SingleLiveEvent<PickFilesError>()
    val showPickFilesErrorEvent: LiveData<PickFilesError> by uiLazy { mShowPickFilesErrorEvent }

    private val mMessageListEvent = SingleLiveEvent<MessageListEvent>()
    val messageListEvent: LiveData<MessageListEvent> by uiLazy { mMessageListEvent }

    private val mCopyTextInBufferEvent = SingleLiveEvent<String>()
    val copyTextInBufferEvent: LiveData<String> by uiLazy { mCopyTextInBufferEvent }

    private val mShowDeleteConversationResults = SingleLiveEvent<DeleteConversationResult>()
    val showDeleteConversationResult: LiveData<DeleteConversationResult> by uiLazy { mShowDeleteConversationResults }

    private val mShowDeleteMessageResultEvent = SingleLiveEvent<DeleteMessageResult>()
    val showDeleteMessageResultEvent: LiveData<DeleteMessageResult> by uiLazy { mShowDeleteMessageResultEvent }

    /**
     * Built once; the adapter's long-press and attachment-click callbacks route back into
     * onOpenMessageContextMenu and onOpenAttachment.
     */
    val messagesAdapter: MessagesAdapter = MessagesAdapter(
        participantId = initialParticipant.id,
        onOpenMessageContextMenu = ::onOpenMessageContextMenu,
        onAttachmentClicked = ::onOpenAttachment,
        internalLinkHandler = internalLinkHandler,
    )

    /**
     * Captured at construction and used to measure the time until the first list update.
     */
    private val mOpenConversationTime: ZonedDateTime = currentDateProvider.currentZonedDateTime()

    /**
     * Defaults to true. While false, refresh jobs still launch but skip the refresh call.
     */
    private var mIsForeground = true
    //endregion

    init {
        // Collected for the lifetime of the ViewModel; each summary overwrites the id and
        // participant.
        conversationSummaryFlow
            .onEach { conversationSummary ->
                if (mShowOptionMenu.value == null) {
                    // The null check makes this fire only for the first summary.
                    mShowOptionMenu.value = Unit
                }
                // Needed later by onConversationDeleted and addConversationUpdateListener.
                mConversationId = ConversationId(conversationSummary.id)
                // Replaces the constructor's participant; onOpenMessageContextMenu reads the new
                // status.
                mParticipant.value = conversationSummary.participantInfo()
            }
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        // Reports how many sends were attempted while this screen was alive.
        analyticsLogger.logSentMessagesPerConversationCount(mSentMessagesCount)
        conversationUpdater.onCleared()
    }

    //region public calls from UI
    fun openMediaPicker() {
        // Passes the remaining slots; with a maximum of 10 and 3 picked, the picker gets 7.
        navigator.openMediaPicker(maxPicksCount())
    }

    fun backToList() {
        // Pops PARTICIPANT_SELECTION_SCREEN_COUNT screens, which is 2.
        navigator.clear(PARTICIPANT_SELECTION_SCREEN_COUNT)
    }

    fun back() {
        navigator.back()
    }

    fun loadData() {
        // Starts two independent pipelines; repeated calls would add further collectors.
        viewModelScope.launch {
            logOpenConversation()
            // Every local list emission updates the adapter, while the unread count is sampled
            // every 4 × 1000 = 4000 ms. sample forwards only the latest value in each window, so a
            // burst of updates causes at most one mark-as-read call per window.
            getMessageList()
                .onEach { messageList ->
                    updateMessageList(messageList)
                }
                .map { it.unreadCount }
                // sample() expects milliseconds
                .sample(MARK_MESSAGE_AS_READ_PAUSE_SEC * 1000)
                .onEach { unreadMessagesCount ->
                    markMessagesAsRead(unreadMessagesCount)
                }
                .launchIn(viewModelScope)

            // Collected only for its side effects. onCompletion runs whether the fetch ends
            // normally, fails or is cancelled, so the update listener is attempted in every case.
            fetchMessages()
                .onCompletion {
                    addConversationUpdateListener()
                }
                .collect()
        }
    }

    fun onSubmitMessage() {
        // Start time for the send-duration analytics.
        val messageSendingStartedAt = currentDateProvider.currentZonedDateTime()
        // Snapshot used to restore the composer on failure and to report the attachment counts on
        // success.
        val previousAttachments = mMessageAttachments.value
        val messageDraft = composeMessageDraft(mEditableMessage.value?.id)
        // Shows the draft copies, with their InQueue or Complete states, while the send is in
        // flight.
        mMessageAttachments.value = messageDraft.attachments.toMutableList()
        mIsMessageSending.value = true
        mSendMessageJob = viewModelScope.launch {
            sendMessage(messageDraft)
                .onCompletion {
                    // onCompletion also runs after a Failure emission or an exception, so failed
                    // sends count too and the sending flag is always cleared.
                    mIsMessageSent = true
                    mSentMessagesCount++
                    mIsMessageSending.value = false
                }
                .collect { progress ->
                    when (progress) {
                        is SendMessageProgress.Failure -> {
                            // Restores the attachments as they were before the send, without the
                            // queued upload states, so the user can retry.
                            mMessageAttachments.value = previousAttachments.toList()
                            mShowSendMessageErrorEvent.value = progress
                        }
                        is SendMessageProgress.Success -> {
                            // Duration.seconds drops the fraction, so a 2.7 s send is logged as 2.
                            val sendingDuration = Duration.between(
                                messageSendingStartedAt,
                                currentDateProvider.currentZonedDateTime()
                            )
                            analyticsLogger.logReplySentSuccess(
                                hasAttachments = previousAttachments.isNotEmpty(),
                                filesCount = previousAttachments.size,
                                secondsSpent = sendingDuration.seconds,
                            )
                            // Success leaves edit mode and empties the composer. The text is
                            // cleared through a view event; mMessageText itself changes only
                            // through onMessageTextChanged.
                            mEditableMessage.value = null
                            mAttachedCourse.value = null
                            mMessageAttachments.value = emptyList()
                            mMessageTextEvent.value = MessageTextEvent.ClearWithRemoveFocus
                        }
                        else -> Unit
                    }
                }
        }
    }

    fun onMessageTextChanged(text: String) {
        mMessageText.value = text
    }

    fun onForeground(isForeground: Boolean) {
        mIsForeground = isForeground
        // Every visibility change requests a refresh, and the refresh job itself checks
        // mIsForeground.
        refreshConversation()
    }

    fun onRemoveAttachedCourse() {
        mAttachedCourse.value = null
    }

    /**
     * Maximum allowed count minus the attachments already picked.
     */
    fun maxPicksCount(): Int = mMaxAttachmentsCount - mMessageAttachments.value.size

    fun maxAttachmentSize(): Int {
        val bytes = userProvider.features.messagingSettings.maxAttachmentSize
        // The feature limit is in bytes and is converted to megabytes by FileUtils for display.
        return FileUtils.getFileSizeInUnits(bytes, FileUtils.FileSizeUnit.MEGABYTE)
    }

    fun onRemovePickedAttachmentAt(position: Int) {
        val pickedAttachments = mMessageAttachments.value.toMutableList()
        // Positions outside the list are ignored.
        pickedAttachments.getOrNull(position) ?: return
        pickedAttachments.removeAt(position)
        mMessageAttachments.value = pickedAttachments.toList()
    }

    fun onShowPublicProfile(employeeId: String) {
        // Navigation happens if either feature flag is enabled.
        if (userProvider.features.isPublicProfileEnabled || userProvider.features.isOrgChartEnabled) {
            navigator.openPublicProfile(employeeId)
        }
    }

    fun onMediaPickerResult(data: List<MediaFileData>) {
        onAttachmentsPicked(getMediaAttachments(data))
    }

    private fun getMediaAttachments(data: List<MediaFileData>): List<PickedAttachment> {
        return data.map { mediaFileData ->
            val file = mediaFileData.file

            // Builds a new local attachment from the file path, with type from the file name and
            // upload NotStarted. nameWithoutExtension keeps the whole name when there is no dot,
            // so "photo.jpg" gives "photo" and "README" stays "README".
            PickedAttachment(
                id = AttachmentId(""),
                source = PickedAttachmentSource.Local(file.path),
                type = file.name.attachmentType(),
                uploadState = AttachmentUploadState.NotStarted,
                name = mediaFileData.name,
                nameWithoutExtension = mediaFileData.name.substringBeforeLast("."),
                extension = file.extension,
            )
        }
    }

    fun onCloseMessageContextMenu() {
        mMessageContextMenu.value = null
    }

    fun onEditingStarted(message: Message) {
        // Edits cannot start while a send is in flight.
        if (mIsMessageSending.value) {
            return
        }

        mEditableMessage.value = message
        mMessageTextEvent.value = MessageTextEvent.Fill(message.text)
        // The message's existing attachments replace any picked ones, and an attached course is
        // dropped.
        mMessageAttachments.value = message.attachmentsAsPicked().toMutableList()
        mAttachedCourse.value = null
    }

    fun onEditingStopped() {
        mEditableMessage.value = null
        mMessageTextEvent.value = MessageTextEvent.ClearWithRemoveFocus
        mMessageAttachments.value = emptyList()
    }

    fun repeatDownloadingAttachment() {
        // Retries at most once per stored attachment. The slot is cleared right after the launch,
        // and a new PermissionsNeeded error sets it again.
        mWaitingPermissionAttachment?.let { attachment ->
            onOpenAttachment(attachment)
            mWaitingPermissionAttachment = null
        }
    }

    fun setScrollingConversationFlag(isScrollingConversation: Boolean) {
        mIsScrollingConversation = isScrollingConversation
    }

    fun isAbleToScrollToBeginningConversation(): Boolean {
        // True when the user is not scrolling or a send has finished since the last call. The
        // reset means one send allows one forced scroll: while scrolling, sent=true gives true and
        // the next call gives false.
        val isAbleToScroll = !mIsScrollingConversation || mIsMessageSent
        mIsMessageSent = false
        return isAbleToScroll
    }

    fun onDeleteMessage(message: Message) {
        // The dialog shows synchronously; the result and the hide are posted after the suspend
        // call returns.
        mIsWaitPleaseDialogVisible.value = true
        viewModelScope.launch {
            val deleteMessageResult = deleteMessage(message)
            mShowDeleteMessageResultEvent.postValue(deleteMessageResult)
            mIsWaitPleaseDialogVisible.postValue(false)
        }
    }

    fun onConversationDeleted() {
        mIsWaitPleaseDialogVisible.postValue(true)
        viewModelScope.launch {
            // Before the first summary arrives there is no id, so ErrorUnknown is reported and
            // nothing is deleted.
            if (mConversationId == null) {
                mShowDeleteConversationResults.postValue(DeleteConversationResult.ErrorUnknown)
                mIsWaitPleaseDialogVisible.postValue(false)
                return@launch
            }
            val deleteConversationResult = mConversationId?.let { deleteConversation(it) }
            mIsWaitPleaseDialogVisible.postValue(false)
            if (deleteConversationResult != null) {
                mShowDeleteConversationResults.postValue(deleteConversationResult)
            }
        }
    }

    fun onShowConfirmDeletingDialog() {
        mShowConfirmDeletingConversationDialog.value = Unit
    }

    fun onDismissConfirmDeletingDialog() {
        mShowConfirmDeletingConversationDialog.value = null
    }

    fun openFile(path: String) {
        // Opens the local file at the given path through the injected opener.
        fileOpener.open(File(path))
    }
    //endregion

    private fun addConversationUpdateListener() {
        // Registers only if the id is known. Each update emission requests a refresh, and
        // refreshConversation drops requests that overlap.
        mConversationId?.let { conversationId ->
            conversationUpdater.getConversationUpdateListener(conversationId = conversationId.value)
                .onEach { refreshConversation() }
                .launchIn(viewModelScope)
        }
    }

    private fun refreshConversation() {
        // Requests made while a refresh is running are dropped, not queued.
        if (mRefreshConversationJob?.isActive == true) {
            return
        }

        mRefreshConversationJob = viewModelScope.launch {
            // Checked when the job runs, so a request made in the background completes without
            // refreshing.
            if (mIsForeground) {
                refreshConversationUseCase()
            }
        }
    }

    private fun updateMessageList(messageList: MessageList) {
        val messages = messageList.messages
        mMessagesListState.value = when {
            messages.isEmpty() -> MessageListViewState.EMPTY
            else -> MessageListViewState.MESSAGES
        }

        // After a send, the first-unread divider is removed.
        if (mIsMessageSent) {
            messagesAdapter.setFirstUnread(null)
        }

        // The callback runs after the adapter has applied the list, so itemCount matches messages.
        messagesAdapter.submitList(messages) {
            if (!mIsFirstMessageListUpdateCompleted && messageList.unreadCount > 0) {
                // Treats the last unreadCount items as unread: 20 messages with 3 unread gives
                // position 17.
                val unreadPosition = messagesAdapter.itemCount - messageList.unreadCount
                val firstUnreadId = messages[unreadPosition].id
                messagesAdapter.setFirstUnread(firstUnreadId)
                mMessageListEvent.value = MessageListEvent.ScrollToPosition(unreadPosition)
            } else {
                // Later updates scroll to the end only when hasNewMessages reports new messages.
                if (messageList.hasNewMessages) {
                    mMessageListEvent.value = MessageListEvent.ScrollToLast
                }
            }

            if (!mIsFirstMessageListUpdateCompleted) {
                logConversationLoaded(messages.size)
            }
            // Set after the first callback whichever branch ran.
            mIsFirstMessageListUpdateCompleted = true
        }
    }

    private fun onAttachmentsPicked(newPickedAttachments: List<PickedAttachment>) {
        val currentPickedAttachments = mMessageAttachments.value
        // With a maximum of 5 and 3 picked, 2 slots remain; picking 4 keeps the first 2 and raises
        // MaxCountReached.
        val availableAttachmentsCount = mMaxAttachmentsCount - currentPickedAttachments.size

        val suitableAttachments = newPickedAttachments.take(availableAttachmentsCount)
        val hasUnsavedAttachments = newPickedAttachments.size > suitableAttachments.size
        if (hasUnsavedAttachments) {
            mShowPickFilesErrorEvent.value = PickFilesError.MaxCountReached
        }

        mMessageAttachments.value = (currentPickedAttachments + suitableAttachments).toMutableList()
    }

    private fun onOpenAttachment(attachment: Attachment) {
        mIsWaitPleaseDialogVisible.value = true
        viewModelScope.launch {
            analyticsLogger.logOpenAttachment(attachment)
            // exhaustive forces both result types to be handled.
            when (val downLoadAttachmentResult = openAttachment(attachment)) {
                is DownloadAttachmentResult.Downloading -> {
                    subscribeToDownloading(downLoadAttachmentResult.downloadingState, attachment)
                }
                is DownloadAttachmentResult.Error -> {
                    mShowDownloadErrorEvent.value = downLoadAttachmentResult.errorType
                }
            }.exhaustive
            // Hidden as soon as the result returns. Download progress continues separately through
            // downloadingState.
            mIsWaitPleaseDialogVisible.value = false
        }
    }

    private fun subscribeToDownloading(downloadState: Flow<DownloadState>, attachment: Attachment) {
        // Each call starts its own collector in viewModelScope.
        downloadState.onEach {
            // Every state overwrites the retry slot, so a later state that is not a permission
            // error clears it.
            mWaitingPermissionAttachment = if (it is DownloadState.Error &&
                it.errorType == GetAttachmentError.PermissionsNeeded
            ) {
                attachment
            } else {
                null
            }
            mDownloadingState.value = it
        }.launchIn(viewModelScope)
    }

    private fun composeMessageDraft(messageId: MessageId?): MessageDraft {
        val messageText = mMessageText.value.trim()
        val attachedCourseId = mAttachedCourse.value?.courseId
        // Local attachments are marked InQueue to be uploaded; remote ones are marked Complete.
        val messageAttachments: List<PickedAttachment> = mMessageAttachments.value.map { attachment ->
            when (attachment.source) {
                is PickedAttachmentSource.Local -> {
                    attachment.copy(uploadState = AttachmentUploadState.InQueue)
                }
                is PickedAttachmentSource.Remote -> {
                    attachment.copy(uploadState = AttachmentUploadState.Complete)
                }
            }.exhaustive
        }

        return MessageDraft(
            messageId = messageId,
            text = messageText,
            courseId = attachedCourseId,
            attachments = messageAttachments
        )
    }

    private fun logOpenConversation() {
        // Logs only when a course is attached at load time.
        mAttachedCourse.value?.let {
            analyticsLogger.logOpenConversationFromExpert()
        }
    }

    private fun markMessagesAsRead(unreadCount: Int) {
        viewModelScope.launch {
            // Receives the sampled unread count from the loadData pipeline.
            markMessagesAsReadUseCase(unreadCount)
        }
    }

    private fun logConversationLoaded(messagesCount: Int) {
        // Seconds from ViewModel construction to the first list update.
        val secondsSpent = Duration.between(mOpenConversationTime, currentDateProvider.currentZonedDateTime()).seconds
        analyticsLogger.logConversationLoadedEvent(messagesCount, secondsSpent)
    }

    private fun onOpenMessageContextMenu(message: Message) {
        // For a DELETED participant, a long press copies the message text instead of opening the
        // menu.
        when (mParticipant.value?.status) {
            EmployeeStatus.DELETED -> mCopyTextInBufferEvent.value = message.text
            else -> mMessageContextMenu.value = message
        }
    }

    /**
     * Builds a new combined flow on each access, which is why pickAttachmentButtonState caches it
     * with uiLazy.
     */
    private val pickAttachmentButtonStateLiveData: Flow<Boolean>
        get() {
            return combine(
                messageAttachments.map {
                    val attachmentsCount = it.size
                    // With a maximum of 5, 4 picked keeps the button enabled and 5 disables it.
                    val isAttachmentsCountReached = attachmentsCount >= mMaxAttachmentsCount
                    !isAttachmentsCountReached
                },
                mIsMessageSending
            ) { isAttachmentsCountAvailable, isMessageSending ->
                isAttachmentsCountAvailable && !isMessageSending
            }
        }

    /**
     * Merges draft content, edit mode and the sending flag into one button state.
     */
    private val sendMessageButtonStateFlow: Flow<SendButtonState>
        get() {
            return combine(
                combine(
                    mMessageText,
                    mMessageAttachments,
                ) { messageText, messageAttachments ->
                    messageText.isNotEmpty() || messageAttachments.isNotEmpty()
                },
                mEditableMessage,
            ) { isMessageDraftNotEmpty, editableMessage ->
                when {
                    // In new-message mode, the button is enabled when there is any text or any
                    // attachment.
                    editableMessage == null -> {
                        SendButtonState.Send(isEnabled = isMessageDraftNotEmpty)
                    }
                    else -> {
                        // Reads the current .value directly and compares it with the original
                        // message. With 2 original attachments, removing one gives 2 vs 1, which
                        // counts as changed.
                        val hasChangedText = editableMessage.text != mMessageText.value
                        val attachmentsChanged = editableMessage.attachments.size != mMessageAttachments.value.size
                        val hasNewAttachments = mMessageAttachments.value.any { it.source is PickedAttachmentSource.Local }
                        SendButtonState.Edit(
                            isDraftValidForUpdate = isMessageDraftNotEmpty && (hasChangedText || attachmentsChanged || hasNewAttachments)
                        )
                    }
                }
            }.combine(
                mIsMessageSending,
            ) { state, isMessageSending ->
                if (isMessageSending) {
                    // While sending, the current mode is kept but its in-progress variant is
                    // shown.
                    if (state is SendButtonState.Send) {
                        SendButtonState.Send.SendInProgress
                    } else {
                        SendButtonState.Edit.EditInProgress
                    }
                } else {
                    state
                }
            }
        }

    fun cancelOpeningAttachedFile(fileId: Long) {
        viewModelScope.launch {
            // Delegates cancellation for the given file id to the use case.
            cancelOpeningAttachedFileUseCase(fileId)
        }
    }

    companion object {
        /**
         * Number of screens backToList removes.
         */
        private const val PARTICIPANT_SELECTION_SCREEN_COUNT = 2
        /**
         * The mark-as-read sampling window in seconds, converted to 4000 ms in loadData.
         */
        private const val MARK_MESSAGE_AS_READ_PAUSE_SEC = 4L
    }
}
