/*
 * Drives the questions tab with two state stores, one for the list and one for the footer. load
 * fetches through the service, maps the result with ElementsMapper, carries over expand states
 * and, while an answer is being written, the answer-target modes, then shows the result through a
 * Loaded event. Row callbacks registered on the mapper in init lead to startAnswer, downloads,
 * complaints and profiles. sendAnswer posts the footer's draft and rebuilds the list from the
 * reply. One-off errors, download starts and the scroll to an opened answer go out as
 * SingleLiveEvents.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_questions_answers_api.domain.ContentId
import com.torleno.islearn.feature_questions_answers_impl.domain.AnswerId
import com.torleno.islearn.feature_questions_answers_impl.domain.DownloadAttachmentResult
import com.torleno.islearn.feature_questions_answers_impl.domain.IQuestionsAnswersService
import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId
import com.torleno.islearn.feature_questions_answers_impl.domain.RepoResult
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments.AttachmentsPicker
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.AnswerDraft
import com.torleno.islearn.feature_questions_answers_impl.navigation.IQuestionsListNavigator
import com.torleno.islearn.feature_questions_answers_impl.navigation.QuestionEditorScreen
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.FooterStateMachine.State.WriteAnswer
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionItem
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionMode
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The questions tab of a course or learning path: its questions with their answers, a question's
 * answer written in the footer with attachments from the media picker, new questions in the editor.
 */
class QuestionsListViewModel @Inject constructor(
    private val questionsListStore: QuestionsListStateMachine.Store,
    private val footerStore: FooterStateMachine.Store,
    private val service: IQuestionsAnswersService,
    private val elementsMapper: ElementsMapper,
    private val attachmentsPicker: AttachmentsPicker,
    private val navigator: IQuestionsListNavigator,
    private val errorsTextProvider: ErrorsTextProvider,
    private val openComplaintCreation: IOpenComplaintCreationUseCase,
    private val userProvider: IUserProvider,
) : ViewModel() {

    val listState: LiveData<QuestionsListStateMachine.State> = questionsListStore.state
    val footerState: LiveData<FooterStateMachine.State> = footerStore.state
    /**
     * Messages shown once while the list stays on screen; errors that leave nothing to show go
     * through listState instead.
     */
    val errorEvent = SingleLiveEvent<String>()
    val downloadStartedEvent = SingleLiveEvent<String>()

    /**
     * The position of the answer the list was opened at, once it is loaded.
     */
    val scrollEvent = SingleLiveEvent<Int>()

    /**
     * Stays 0 until the first init, so a load before that asks for content 0.
     */
    private var contentId: Long = 0
    private var answerId: AnswerId? = null
    /**
     * Lets only the first init store the ids and start a portal refresh; later calls just reload
     * what is kept.
     */
    private var isInitialized = false
    /**
     * The last mapped list. Expand states are copied from it, and its emptiness decides whether a
     * failed fetch replaces the list with an error.
     */
    private var elements: ListElements = ListElements.empty()

    init {
        // Registered once per ViewModel as references to its own methods; the mapper hands these
        // to the rows it builds.
        elementsMapper.setOnAddAnswerListener(::startAnswer)
        elementsMapper.setOnAttachmentDownloadListener(::downloadAttachment)
        elementsMapper.setOnComplainListener(::complain)
        elementsMapper.setOnPublicProfileListener(navigator::openPublicProfile)
    }

    /**
     * Again (the tab shown again, after the editor), the list shows what is kept, a question just
     * asked among it.
     */
    fun init(contentId: Long, answerId: AnswerId?) {
        // On later calls the arguments are ignored: the existing ids stay and the kept questions
        // are reloaded without asking the portal.
        if (isInitialized) return load(invalidateCache = false)
        isInitialized = true
        this.contentId = contentId
        this.answerId = answerId
        // The kept questions are shown first, then refresh asks the portal. The two run in
        // separate coroutines, and the service lets only one fetch run at a time.
        load(invalidateCache = false)
        refresh()
    }

    fun refresh() = load(invalidateCache = true)

    fun askQuestion() {
        navigator.openScreen(QuestionEditorScreen(ContentId(contentId)))
    }

    fun onAnswerTextChanged(text: String) = footerStore.dispatch(FooterStateMachine.Event.TextChanged(text))

    fun pickAttachments() {
        val footer = footerStore.current as? WriteAnswer ?: return
        // For example, with 10 attachments the user gets an error; with 3, the picker opens
        // allowing 7 more.
        if (footer.attachments.size >= MAX_ATTACHMENTS_COUNT) {
            errorEvent.value = errorsTextProvider.maxAttachmentsExceed()
        } else {
            navigator.openMediaPicker(MAX_ATTACHMENTS_COUNT - footer.attachments.size)
        }
    }

    fun onMediaPicked(files: List<MediaFileData>) {
        // Results that arrive after the answer was cancelled or sent are dropped.
        if (footerStore.current !is WriteAnswer) return
        footerStore.dispatch(FooterStateMachine.Event.AttachmentsPicked(attachmentsPicker.handleResult(files)))
    }

    fun removeAttachment(id: AttachmentId) = footerStore.dispatch(FooterStateMachine.Event.AttachmentRemoved(id))

    fun cancelAnswer() {
        footerStore.dispatch(FooterStateMachine.Event.Cancel)
        // Every question returns to its normal mode, so the rows leave the awaiting-answer look.
        elements.setAllQuestionsNormal()
        show(elements)
    }

    fun sendAnswer() {
        val footer = footerStore.current as? WriteAnswer ?: return
        // No request is made while one is running or when the draft is empty.
        if (!footer.canSend) return
        footerStore.dispatch(FooterStateMachine.Event.Send)
        viewModelScope.launch {
            // The draft is read from the footer captured before launching, so edits made during
            // the request are not sent. Surrounding whitespace is trimmed from the text.
            when (val result = service.sendAnswer(contentId, footer.questionId.value, AnswerDraft(footer.text.trim(), footer.attachments))) {
                is RepoResult.Success -> {
                    footerStore.dispatch(FooterStateMachine.Event.Sent)
                    // Inside also, elements still refers to the previous list, so expand states
                    // come from what was shown before the send.
                    elements = elementsMapper.map(result.data).also { it.copyExpandStatesFrom(elements) }
                    // The answered question opens, showing the new answer.
                    elements.items.getOrNull(elements.questions.indexOfFirst { it.questionId == footer.questionId.value })
                        ?.takeUnless { it.isExpanded }?.onToggleExpanded()
                    show(elements)
                }
                is RepoResult.Error -> {
                    footerStore.dispatch(FooterStateMachine.Event.SendFailed)
                    // The footer keeps the draft after SendFailed, so the user can send again.
                    errorEvent.value = errorsTextProvider.from(result.error)
                }
            }
        }
    }

    private fun startAnswer(question: QuestionItem) {
        val questionId = QuestionId(question.questionId)
        footerStore.dispatch(FooterStateMachine.Event.StartAnswer(questionId))
        // The question being answered gets the target mode and every other question the normal
        // awaiting mode; both carry cancelAnswer so either can end the answer.
        elements.setOneQuestionAsTarget(
            questionId,
            targetMode = QuestionMode.AwaitAnswerTarget(::cancelAnswer),
            normalMode = QuestionMode.AwaitAnswerNormal(::cancelAnswer),
        )
        show(elements)
    }

    private fun downloadAttachment(id: AttachmentId) {
        viewModelScope.launch {
            // Each result emitted by the service becomes one event.
            service.downloadAttachment(id).collect { result ->
                when (result) {
                    is DownloadAttachmentResult.DownloadStarted -> downloadStartedEvent.value = result.fileName
                    is DownloadAttachmentResult.Error -> errorEvent.value = errorsTextProvider.from(result.errorType)
                    // A missing permission is reported with the same text as a media read failure.
                    DownloadAttachmentResult.PermissionsNeeded -> errorEvent.value = errorsTextProvider.from(
                        com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments.AttachmentPickerError.CantGetMedia
                    )
                }
            }
        }
    }

    private fun complain(id: String, isQuestion: Boolean) {
        // The same id goes to a question or an answer complaint, chosen by isQuestion.
        openComplaintCreation(if (isQuestion) ComplaintSource.Content.Question(id) else ComplaintSource.Content.Answer(id))
    }

    private fun load(invalidateCache: Boolean) {
        // Dispatched before the fetch, so the list shows Loading, or a refresh on top of what is
        // already shown.
        questionsListStore.dispatch(QuestionsListStateMachine.Event.Refresh)
        viewModelScope.launch {
            val result = service.fetch(contentId, invalidateCache)
            val error = result.error
            // The error replaces the list only when nothing can be shown: no fetched elements and
            // none shown before. For example, a first offline open with an empty cache ends in
            // Error. In every other case the error goes out once and the list stays.
            if (error != null && result.elements.isEmpty() && elements.isEmpty()) {
                questionsListStore.dispatch(QuestionsListStateMachine.Event.Failed(errorsTextProvider.from(error)))
                return@launch
            }
            error?.let { errorEvent.value = errorsTextProvider.from(it) }
            // Expand states are copied from the previous list before it is replaced.
            elements = elementsMapper.map(result.elements).also { it.copyExpandStatesFrom(elements) }
            (footerStore.current as? WriteAnswer)?.let { footer ->
                elements.setOneQuestionAsTarget(
                    footer.questionId, QuestionMode.AwaitAnswerTarget(::cancelAnswer), QuestionMode.AwaitAnswerNormal(::cancelAnswer)
                )
            }
            show(elements)
            // The scroll happens once. answerId is cleared after the first non-empty load, while
            // an empty load keeps it for the next one.
            answerId?.takeUnless { elements.isEmpty() }?.let {
                answerId = null
                scrollEvent.value = elementsMapper.computeScrollPosition(elements, it.value)
            }
        }
    }

    /**
     * The list's state again, so that its rows show the questions' current modes.
     */
    private fun show(elements: ListElements) = questionsListStore.dispatch(QuestionsListStateMachine.Event.Loaded(elements))

    private companion object {
        // The cap on attachments for one answer, counting those already added.
        const val MAX_ATTACHMENTS_COUNT = 10
    }
}
