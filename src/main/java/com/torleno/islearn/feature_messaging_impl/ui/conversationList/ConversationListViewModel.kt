/*
 * Backs a conversation list screen: it subscribes to a stream of conversation summaries, filters
 * them by a case-insensitive name search and hands the matches to the list adapter, setting the
 * empty and no-match flags at the same time. Row callbacks from the adapter feed selection and
 * context-dialog state back into the view model. Deleting goes through confirm-dialog state, then
 * a wait dialog while a coroutine runs the delete use case, and the outcome is sent as a one-shot
 * event. loadData must be called to start the stream, and onCleared disposes it.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversationList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.app.conversationList.DeleteConversationResult
import com.torleno.islearn.feature_messaging_impl.app.conversationList.DeleteConversationUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversationList.GetConversationListUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo
import com.torleno.islearn.feature_messaging_impl.app.logOpenConversationFromList
import com.torleno.islearn.feature_messaging_impl.app.logOpenParticipant
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.navigation.IConversationNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.launch

class ConversationListViewModel(
    private val deleteConversation: DeleteConversationUseCase,
    private val analyticsLogger: IAnalyticsLogger,
    private val navigator: IConversationNavigator,
    private val getConversationList: GetConversationListUseCase,
    imageLoader: IImageLoader,
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
) : ViewModel() {

    /**
     * The first callback handles selection of a participant; the second sets the context-dialog
     * state for the given conversation.
     */
    val conversationListAdapter = ConversationListAdapter(
        imageLoader,
        { onParticipantSelected(it) },
        { onShowConversationContextDialog(it) }
    )
    /**
     * Compared with mDeletedParticipantId by isDeletedConversationIsSelected; both start null, so
     * that property reads true until one of them is set.
     */
    private var mSelectedParticipantId: ParticipantId? = null
    private var mDeletedParticipantId: ParticipantId? = null

    private val mIsEmptyViewVisible by lazy { MutableLiveData<Boolean>() }
    private val mIsNoSuchUsersViewVisible by lazy { MutableLiveData<Boolean>() }
    private val mOpenConversationEvent by lazy { SingleLiveEvent<ParticipantInfo>() }
    private val mShowWaitPleaseDialog by uiLazy { MutableLiveData<Boolean>() }
    private val mShowConversationContextDialog by uiLazy { MutableLiveData<ConversationSummary?>() }

    val openConversationEvent: LiveData<ParticipantInfo>
        get() = mOpenConversationEvent
    val isEmptyViewVisible: LiveData<Boolean>
        get() = mIsEmptyViewVisible
    val isNoSuchUsersViewVisible: LiveData<Boolean>
        get() = mIsNoSuchUsersViewVisible
    val showConversationContextDialog: LiveData<ConversationSummary?>
        get() = mShowConversationContextDialog
    val showWaitPleaseDialog: LiveData<Boolean>
        get() = mShowWaitPleaseDialog
    private val mShowDeleteConversationResult by lazy { SingleLiveEvent<DeleteConversationResult>() }
    private val mShowConfirmDeletingConversationDialog by uiLazy { MutableLiveData<ConversationSummary?>() }
    val showConfirmDeletingConversationDialog: LiveData<ConversationSummary?>
        get() = mShowConfirmDeletingConversationDialog
    val showDeleteConversationResult: LiveData<DeleteConversationResult>
        get() = mShowDeleteConversationResult

    val isDeletedConversationIsSelected: Boolean
        get() = mSelectedParticipantId == mDeletedParticipantId

    /**
     * Starts as an empty disposable so onCleared can dispose it even if loadData never ran.
     */
    private var mConversationsDisposable: Disposable = Disposables.empty()

    private var mConversations: List<ConversationSummary> = listOf()
    private var mSearchQuery: String = ""

    override fun onCleared() {
        mConversationsDisposable.dispose()
    }

    fun loadData() {
        // Results are moved to the main thread because updateConversationList writes LiveData
        // through value, which needs the main thread.
        mConversationsDisposable = getConversationList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ conversations ->
                mConversations = conversations
                updateConversationList()
            }, {
                // On an error the list held right now stays shown.
            })
        // Refreshes right away from the list held now; on first call that list is empty, so the
        // empty view shows until the stream emits.
        updateConversationList()
    }

    fun onSearchQueryChanged(query: String) {
        mSearchQuery = query
        updateConversationList()
    }

    fun onOpenConversationScreen(participant: ParticipantInfo) {
        navigator.openConversationScreen(participant)
        // Records whether a search query was active when the conversation was opened.
        analyticsLogger.logOpenConversationFromList(mSearchQuery.isNotEmpty())
    }

    fun onParticipantSelected(participant: ParticipantInfo) {
        analyticsLogger.logOpenParticipant()
        // Sent as a one-shot event, while the id is kept for the later check against a deleted
        // conversation.
        mOpenConversationEvent.value = participant
        mSelectedParticipantId = participant.participantId
    }

    fun deleteConversation(conversation: ConversationSummary) {
        // Stored before the delete starts so isDeletedConversationIsSelected can be checked once
        // the result arrives.
        mDeletedParticipantId = conversation.participantId
        mShowWaitPleaseDialog.value = true
        viewModelScope.launch {
            val result = deleteConversation(conversation.id)
            // The result is posted before the wait dialog is hidden.
            mShowDeleteConversationResult.postValue(result)
            mShowWaitPleaseDialog.postValue(false)
        }
    }

    private fun onShowConversationContextDialog(conversation: ConversationSummary) {
        mShowConversationContextDialog.value = conversation
    }

    private fun updateConversationList() {
        // Reflects the full list, not the filtered one, so a search never turns on the empty view.
        mIsEmptyViewVisible.value = mConversations.isEmpty()
        // An empty query matches every name; with names Anna and Boris, query "AN" keeps only
        // Anna, and query "zz" keeps none.
        val filtered = mConversations.filter { it.name.contains(mSearchQuery, true) }
        // Conversations exist, but none matches the search query
        mIsNoSuchUsersViewVisible.value = filtered.isEmpty() && mConversations.isNotEmpty()
        conversationListAdapter.submitList(filtered)
    }

    fun onContextDialogDismissed() {
        // Null tells observers that no conversation has its context dialog open.
        mShowConversationContextDialog.value = null
    }

    fun onShowConfirmDeletingConversationDialog(conversation: ConversationSummary) {
        mShowConfirmDeletingConversationDialog.value = conversation
    }

    fun onDismissConfirmDeletingConversationDialog() {
        // Null clears the pending conversation so observers hide the confirm dialog.
        mShowConfirmDeletingConversationDialog.value = null
    }
}
