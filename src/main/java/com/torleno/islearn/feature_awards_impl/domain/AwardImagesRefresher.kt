/*
 * Keeps a local store of award icons filled for the signed-in user. A collector started in init
 * clears the store on sign-out and calls start on sign-in. start relaunches the inherited
 * observing routine, and execute fetches the icons once through the gateway and saves them. Both
 * paths go through canRefresh, so nothing is fetched while awards are disabled or the store
 * already holds data.
 */
package com.torleno.islearn.feature_awards_impl.domain

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.OfflineAutoSender
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IAwardIconsGateway
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IUpdateAwardIconsStorage

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@FeatureScope
class AwardImagesRefresher @Inject constructor(
    private val userProvider: IUserProvider,
    private val gateway: IAwardIconsGateway,
    private val storage: IUpdateAwardIconsStorage,
    private val coroutineScope: CoroutineScope,
    networkStateObservable: NetworkStateObservable,
    ) : OfflineAutoSender(networkStateObservable) {

    /**
     * Holds the job from the latest start call, so a repeated start cancels the earlier observing
     * coroutine instead of running two.
     */
    private var mJob: Job? = null

    init {
        // React only when the kind of authorization changes (logged out vs. logged in)
        userProvider.userFlow.map { it.authorization }
            .distinctUntilChanged { old, new -> old::class.java == new::class.java }
            .onEach { authorization ->
                when (authorization) {
                    LearnAccountAuthorization.None -> storage.clear()
                    else -> start()
                }
            }
            .launchIn(coroutineScope)
    }

   override suspend fun canStartObserving(): Boolean {
       return canRefresh()
   }

   override fun execute() {
        // Checked again here because the store may have been filled since observing began.
        if(!canRefresh()) return
        coroutineScope.launch {
            // An error leaves the store empty, so canRefresh still allows a later attempt.
            when(val result = gateway.getAwardIcons()) {
                is ApiResult.Error -> {}
                is ApiResult.Success -> {
                    storage.update(result.data)
                }
            }
        }
    }

    fun start() {
        mJob?.cancel()
        mJob = null
        mJob = coroutineScope.launch {
            tryStartObserving()
        }
    }

    private fun canRefresh(): Boolean {
        return userProvider.features.isAwardsEnabled && storage.isEmpty()
    }
}
