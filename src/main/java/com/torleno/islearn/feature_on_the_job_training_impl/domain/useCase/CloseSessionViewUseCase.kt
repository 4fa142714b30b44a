package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_on_the_job_training_impl.domain.ISessionRequestRepository
import com.torleno.islearn.feature_on_the_job_training_impl.domain.TrainingSessionsCache
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount.SessionCountProducer
import com.torleno.islearn.feature_on_the_job_training_impl.navigation.IOnTheJobTrainingNavigator
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionInfoUpdater
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Leaves a session's page: the result it made goes to the portal (or waits until the device is
 * online), then the session's screen, the lists and the count are read again. The sending outlives
 * the page.
 */
internal class CloseSessionViewUseCase @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val sessionCountProducer: SessionCountProducer,
    private val repository: ISessionRequestRepository,
    private val sessionInfoUpdater: SessionInfoUpdater,
    private val navigator: IOnTheJobTrainingNavigator,
    private val cache: TrainingSessionsCache,
) {
    operator fun invoke(sessionId: SessionId) {
        navigator.back()
        coroutineScope.launch(coroutineContextProvider.main) {
            repository.sendRequest(sessionId.value)
            cache.remove(sessionId)
            sessionCountProducer.checkSessionCount()
            sessionInfoUpdater.update()
        }
    }
}
