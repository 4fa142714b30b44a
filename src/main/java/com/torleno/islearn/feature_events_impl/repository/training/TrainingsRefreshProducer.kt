package com.torleno.islearn.feature_events_impl.repository.training

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports
import com.torleno.islearn.feature_events_impl.domain.training.ITrainingRepository
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Keeps the user's trainings (and so the main menu's count of trainings without a session)
 * current: refreshes them whenever the app comes to the foreground and when the main menu is
 * shown, for an account whose portal serves trainings (API 3.2 and later).
 */
@FeatureScope
class TrainingsRefreshProducer @Inject constructor(
    private val userProvider: IUserProvider,
    private val foregroundFlow: Flow<Boolean>,
    private val trainingsRepository: ITrainingRepository,
) {
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val mUserEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private var mStarted = false

    val userEventHandler: ITrainingsRefreshProducerUserHandler = object : ITrainingsRefreshProducerUserHandler {
        override fun onMainMenuShown() {
            mUserEvents.tryEmit(Unit)
        }
    }

    /**
     * Called once by the app's start; later calls do nothing.
     */
    fun onStart() {
        if (mStarted) return
        mStarted = true
        merge(foregroundFlow.filter { it }, mUserEvents)
            .filter { userProvider.isAuthenticated && userProvider.isAccountSupports(MAPIVersion.V_3_2) }
            .onEach { trainingsRepository.refreshEnrolled() }
            .launchIn(mScope)
    }
}
