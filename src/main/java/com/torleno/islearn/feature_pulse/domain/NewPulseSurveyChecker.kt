/*
 * Holds the new-survey flag as a StateFlow that starts at false. update() rewrites it, both from
 * the user flow's collector and whenever a caller invokes it.
 */
package com.torleno.islearn.feature_pulse.domain

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Checks again each time another user signs in; a user without pulse has no new survey.
 */
@FeatureScope
class NewPulseSurveyChecker @Inject constructor(
    private val checkNewSurvey: CheckNewSurveyUseCase,
    private val userProvider: IUserProvider,
    coroutineScope: CoroutineScope,
) : INewPulseSurveyChecker {

    private val mHasNewSurvey = MutableStateFlow(false)
    override val hasNewSurvey: StateFlow<Boolean> = mHasNewSurvey

    init {
        // Keyed on the pair of id and accountId, so the same user emitted again causes no new
        // request, while the same id under another account does.
        userProvider.userFlow
            .distinctUntilChangedBy { it.id to it.accountId }
            .onEach { update() }
            .launchIn(coroutineScope)
    }

    override suspend fun update() {
        // The && chain short-circuits, so checkNewSurvey reaches the portal only for an
        // authenticated user with pulse enabled, and any other user gets false without a request.
        mHasNewSurvey.value = userProvider.isAuthenticated && userProvider.features.isPulseEnabled && checkNewSurvey()
    }
}
