package com.torleno.islearn.feature_analytics_impl.domain

import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Events are sent while a user is signed in and the app is in the foreground.
 */
class SendingEnableProvider @Inject constructor(
    userFlow: Flow<LearnUser>,
    foregroundFlow: Flow<Boolean>,
) {
    val enableFlow: Flow<Boolean> = combine(userFlow, foregroundFlow) { user, isForeground ->
        isForeground && user.authorization != LearnAccountAuthorization.None
    }.distinctUntilChanged()
}
