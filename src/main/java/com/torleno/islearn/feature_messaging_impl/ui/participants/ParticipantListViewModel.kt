/*
 * Backs a participant search screen: query text comes in through handleQueryText, is throttled to
 * one lookup per 400 ms, and each lookup asks ConversationListAppModel for participants and
 * publishes them as LiveData. The last query and last successful result are kept, so init can
 * restore them instead of fetching again. Errors go out as single events, avatar state mirrors an
 * Rx stream until onCleared, and each lookup ends by emitting an empty-list state.
 */
package com.torleno.islearn.feature_messaging_impl.ui.participants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_messaging_impl.app.Error
import com.torleno.islearn.feature_messaging_impl.app.Result
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationListAppModel
import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ParticipantListViewModel(
    private val conversationListAppModel: ConversationListAppModel,
    userAvatarViewState: Observable<AvatarView.ViewState>,
    val imageLoader: IImageLoader,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
) : ViewModel() {
    /**
     * Entry point for search text; it wraps onQueryTextChange so that rapid typing yields one
     * lookup per interval, using the newest text.
     */
    val handleQueryText: (String) -> Unit = throttleLatest(destinationFunction = ::onQueryTextChange)

    private val mSetSearchViewText: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
    val setSearchView: LiveData<String> get() = mSetSearchViewText
    private val mShowError: SingleLiveEvent<Error> by lazy { SingleLiveEvent<Error>() }
    val showError: LiveData<Error> get() = mShowError
    private val mAvatarViewState = MutableLiveData<AvatarView.ViewState>()
    val avatarViewState: LiveData<AvatarView.ViewState> get() = mAvatarViewState
    private val mParticipantList = MutableLiveData<List<ParticipantInfo>>()
    val participantList: LiveData<List<ParticipantInfo>> get() = mParticipantList
    private val mOpenConversationEvent = MutableLiveData<ParticipantInfo?>()
    val openConversationEvent: LiveData<ParticipantInfo?> get() = mOpenConversationEvent
    /**
     * Subscribed once at construction; each avatar state from the stream replaces the LiveData
     * value until onCleared disposes the subscription.
     */
    private val mSubscriptions: Disposable = userAvatarViewState.subscribe {
        mAvatarViewState.value = it
    }
    private val mEmptyListTextVisible = MutableLiveData<LastQueryResultState>()
    val emptyListTextVisible: LiveData<LastQueryResultState> get() = mEmptyListTextVisible
    /**
     * An empty string means no search has been made yet, so init fetches the unfiltered list
     * instead of restoring.
     */
    private var mLastQuery = ""
    private var mLastResult: List<ParticipantInfo> = listOf()
    private var mQueryJob: Job? = null

    /**
     * A click on a row pushes that participant into openConversationEvent.
     */
    val participantListAdapter = ParticipantAdapter(imageLoader) {
        mOpenConversationEvent.value = it
    }
    fun isEmptyListImageEnabled() = emptyListImageFeatureToggle.isEnabled()

    override fun onCleared() {
        super.onCleared()
        mSubscriptions.dispose()
    }

    fun init() {
        // With a stored query, the query text and last result are replayed to the view without
        // calling the app model.
        if (mLastQuery != "") {
            mSetSearchViewText.value = mLastQuery
            mParticipantList.value = mLastResult
        }else {
            viewModelScope.launch {
                val participants = conversationListAppModel.getParticipants(mLastQuery)
                if (participants is Result.Success) {
                    mLastResult = participants.data
                    mParticipantList.value = mLastResult
                } else if (participants is Result.Error) {
                    mShowError.value = participants.error
                }
                showEmptyListTextIfNeed()
            }
        }
    }

    private fun onQueryTextChange(query: String) {
        mLastQuery = query
        // Cancelling the previous lookup stops an older, slower response from overwriting the list
        // for the newer query.
        mQueryJob?.cancel()
        mQueryJob = viewModelScope.launch {
            val participants = conversationListAppModel.getParticipants(query)
            if (participants is Result.Success) {
                mLastResult = participants.data
                mParticipantList.value = mLastResult
            } else if (participants is Result.Error) {
                mShowError.value = participants.error
            }

            showEmptyListTextIfNeed()
        }
    }

    // Delivers only the latest value once per interval
    private fun throttleLatest(
        intervalMs: Long = 400L,
        destinationFunction: (String) -> Unit
    ): (String) -> Unit {
        var throttleJob: Job? = null
        var latestParam: String
        return { param: String ->
            latestParam = param
            // A delay job starts only when none exists or the last one finished; calls during the
            // wait only replace latestParam. For example, "a" at 0 ms, "ab" at 100 ms and "abc" at
            // 300 ms give one call with "abc" at about 400 ms.
            if (throttleJob?.isCompleted != false) {
                throttleJob = viewModelScope.launch {
                    delay(intervalMs)
                    destinationFunction(latestParam)
                }
            }
        }
    }

    private fun showEmptyListTextIfNeed() {
        // Pairs "result empty" with "query empty": query "xy" with no matches gives (true, false),
        // and an empty query with no participants gives (true, true).
        mEmptyListTextVisible.postValue(
            LastQueryResultState(
                mLastResult.isEmpty(), mLastQuery.isEmpty()
            )
        )
    }
}
