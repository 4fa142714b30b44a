package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_on_the_job_training_impl.domain.ISessionRequestRepository
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.sessionView.SessionRequest
import com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase.CloseSessionViewUseCase
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The page where the reviewer conducts a session. Each result the page makes replaces the one
 * kept for the session; leaving the page sends the last.
 */
internal class SessionViewViewModel @Inject constructor(
    initialState: SessionViewState,
    private val closeSessionView: CloseSessionViewUseCase,
    private val repository: ISessionRequestRepository,
    private val dateProvider: IThreeTenDateProvider,
    private val navigator: IOnTheJobTrainingNavigator,
) : SingleStateViewModel<SessionViewState, Nothing>(initialState) {

    fun initArgs(sessionId: String, url: String) {
        modifyState { it.copy(sessionId = SessionId(sessionId), url = url) }
    }

    fun setPageFinished() {
        modifyState { it.copy(isPageLoaded = true) }
    }

    private var mSaving: Job? = null

    fun saveResult(request: String) {
        val sessionId = CurrentState.sessionId.value
        val previous = mSaving
        mSaving = viewModelScope.launch {
            previous?.join()
            repository.setRequest(
                SessionRequest(id = UUID.randomUUID().toString(), request = request, cacheDate = dateProvider.currentZonedDateTime()),
                sessionId,
            )
        }
    }

    /**
     * Leaves once the last result is kept, so that it is the one sent.
     */
    fun close() {
        viewModelScope.launch {
            mSaving?.join()
            closeSessionView(CurrentState.sessionId)
        }
    }

    /** Leaves a page that can't be loaded, where there is nothing to send. */
    fun back() = navigator.back()
}
