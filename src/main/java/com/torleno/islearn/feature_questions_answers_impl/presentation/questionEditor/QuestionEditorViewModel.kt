/*
 * Backs the question editor screen, holding the typed text, the picked attachments and the chosen
 * course module. Each change to text or attachments builds a fresh QuestionDraft and republishes
 * its isValid flag as the send-availability state. init stores the content id, routes module
 * clicks from the mapper to onSelectModule, and starts collecting the learning path structure into
 * a Groupie adapter. Sending cancels any earlier send, flags progress, and then emits either the
 * cancel event or an error text.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionEditor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.coreui.extensions.execute
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_questions_answers_api.domain.ContentId
import com.torleno.islearn.feature_questions_answers_api.domain.TrainingId
import com.torleno.islearn.feature_questions_answers_impl.domain.IQuestionsAnswersService
import com.torleno.islearn.feature_questions_answers_impl.domain.RepoResult
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.QuestionDraft
import com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments.AttachmentsPicker
import com.torleno.islearn.feature_questions_answers_impl.navigation.IQuestionsListNavigator
import com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList.ErrorsTextProvider
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.QuestionModuleViewState
import com.torleno.islearn.feature_questions_answers_impl.ui.questionEditor.SelectableItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class QuestionEditorViewModel @Inject constructor(
    private val service: IQuestionsAnswersService,
    private val attachmentsPicker: AttachmentsPicker,
    private val errorsTextProvider: ErrorsTextProvider,
    private val navigator: IQuestionsListNavigator,
    private val learningPathRepository: ILearningPathRepository,
    private val learningPathToCourseModulesMapper: LearningPathToCourseModulesMapper
) : ViewModel() {

    var text: String = ""
    /**
     * Lazy delegates are needed because the private backing fields are declared further down; a
     * plain initializer here would read them before they are assigned and expose null.
     */
    val modulesAdapter: RecyclerView.Adapter<*> by lazy { mModulesAdapter }
    val isSendingAvailable: LiveData<Boolean> by lazy { mIsSendingAvailable }
    val isSendingInProgress: LiveData<Boolean> by lazy { mIsSendingInProgress }
    val isModulePickerOpened: LiveData<Boolean> by lazy { mIsModulePickerOpened }
    val selectedModule: LiveData<QuestionModuleViewState> by lazy { mQuestionModule }
    val attachments: LiveData<List<PickedAttachment>> by lazy { mAttachmentsViewState }
    val cancelEvent: LiveData<Unit> by lazy { mCancelEvent }
    val errorEvent: LiveData<String> by lazy { mErrorEvent }
    val maxPicksCount: LiveData<Int> by lazy { mMaxPicksCount }
    /**
     * Stays 0 until init sets the real limit.
     */
    var textMaxLength: Int = 0

    private val mModulesAdapter = GroupAdapter<GroupieViewHolder>()
    private val mIsSendingAvailable = MutableLiveData(false)
    private val mIsSendingInProgress = MutableLiveData(false)
    private val mIsModulePickerOpened = MutableLiveData(false)
    private var mQuestionModule = MutableLiveData<QuestionModuleViewState>(
        QuestionModuleViewState.WholeCourse
    )
    private val mAttachmentsViewState = MutableLiveData<List<PickedAttachment>>(emptyList())
    // Up to 10 attachments per question
    private val mMaxPicksCount: LiveData<Int> = mAttachmentsViewState.map { 10 - it.size }
    private val mCancelEvent = SingleLiveEvent<Unit>()
    private val mErrorEvent = SingleLiveEvent<String>()

    private val modulesList = ModulesList.empty()
    /**
     * Starts as an empty Job so the first cancel() in onSendTheQuestion has something to act on.
     */
    private var sendingJob: Job = Job()

    private val attachmentList = mutableListOf<PickedAttachment>()
    /**
     * Placeholder id until init is called; sending before init uses 0.
     */
    private var contentId: ContentId = ContentId(0L)

    fun init(contentId: ContentId){
        this.contentId = contentId
        textMaxLength = 10000
        // Without this callback, tapping a module row would never reach onSelectModule.
        learningPathToCourseModulesMapper.setOnSelectItem { item, position ->
            onSelectModule(item, position)
        }

        // The collector is tied to viewModelScope, so it stops when the ViewModel is cleared.
        // Calling init twice starts a second collector on the same flow.
        viewModelScope.launch {
            learningPathRepository.getStructureFlow(contentId.value)
                .map(learningPathToCourseModulesMapper::map)
                .onEach(::updateModulesList)
                .launchIn(this)
        }
    }

    fun onMediaPickedResult(data: List<MediaFileData>) {
        // With 8 attachments held and 4 picked, the limit is 2. The error is emitted, yet the
        // first 2 files are still accepted.
        if (maxPicksCount() < data.size) mErrorEvent.value = errorsTextProvider.maxAttachmentsExceed()
        attachmentsPicker.handleResult(data.take(maxPicksCount())).also {
            attachmentList.addAll(it)
            // The same mutable list instance is posted each time, so observers see its current
            // contents rather than a snapshot.
            mAttachmentsViewState.value = attachmentList
            mIsSendingAvailable.value = composeDraft().isValid
        }
    }

    fun onTextChanged(text: String){
        this.text = text
        mIsSendingAvailable.value = composeDraft().isValid
    }

    fun onSendTheQuestion() {
        // Cancelling first means only the most recent send's result reaches the events.
        sendingJob.cancel()
        sendingJob = viewModelScope.launch {
            mIsSendingInProgress.value = true
            service.sendQuestion(contentId.value, composeDraft()).also { result ->
                when(result) {
                    is RepoResult.Success -> mCancelEvent.execute()
                    is RepoResult.Error -> mErrorEvent.value = errorsTextProvider.from(result.error)
                }
            }
            mIsSendingInProgress.value = false
        }
    }

    fun onBackPressed() {
        // Back first closes an open module picker and only navigates away when the picker is
        // already closed.
        if (isModulePickerOpened.value == true){
            mIsModulePickerOpened.value = false
        } else {
            navigator.back()
        }
    }

    fun onStartSelectModule(){
        mIsModulePickerOpened.value = true
    }

    fun onSelectModule(newSelectedItem: SelectableItem, position: Int) {
        // The old row is unselected and redrawn before the selection is reassigned, so both the
        // previous and the new row refresh.
        modulesList.selectedModule?.let { it.isSelected = false }
        mModulesAdapter.notifyItemChanged(modulesList.selectedModulePosition)

        modulesList.selectedModule = newSelectedItem
        modulesList.selectedModule?.let { it.isSelected = true }
        modulesList.selectedModulePosition = position
        mModulesAdapter.notifyItemChanged(modulesList.selectedModulePosition)

        // A FullCourse choice maps to the whole-course state. Any other choice shows the item's
        // title as a chapter.
        mQuestionModule.value = if (newSelectedItem.linkedContent == SelectableItem.LinkedContent.FullCourse) {
            QuestionModuleViewState.WholeCourse
        } else {
            QuestionModuleViewState.ChapterItem(newSelectedItem.title)
        }

        mIsModulePickerOpened.value = false
    }

    fun onAttachmentRemoved(id: AttachmentId){
        // Removes every attachment with a matching id; an unknown id leaves the list unchanged.
        attachmentList.removeAll { it.id == id }
        mAttachmentsViewState.value = attachmentList
        mIsSendingAvailable.value = composeDraft().isValid
    }

    /**
     * Reads the list directly rather than the mapped LiveData, so the count is current at the
     * moment a pick result arrives.
     */
    private fun maxPicksCount(): Int = 10 - attachmentList.size

    private fun composeDraft(): QuestionDraft {
        // The linked content decides which id the draft carries: Training sets only trainingId,
        // Module sets only moduleId, and no selection or FullCourse sets neither.
        return when (val module = modulesList.selectedModule?.linkedContent){
            is SelectableItem.LinkedContent.Training -> QuestionDraft(
                text = text,
                moduleId = null,
                trainingId = TrainingId(module.trainingId),
                attachments = attachmentList
            ).clear()
            is SelectableItem.LinkedContent.Module -> QuestionDraft(
                text = text,
                moduleId = module.moduleId,
                trainingId = null,
                attachments = attachmentList
            ).clear()
            else -> QuestionDraft(
                text = text,
                moduleId = null,
                trainingId = null,
                attachments = attachmentList
            ).clear()
        }
    }

    private fun updateModulesList(newList: ModulesList){
        // Copies into the existing instance because modulesList is a val that the selection and
        // draft code read. The Groupie update then diffs the new groups against the shown ones.
        modulesList.copyFrom(newList)
        mModulesAdapter.update(modulesList.modules)
    }
}
