package com.torleno.islearn.feature_account_impl.domain.login

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.analytics.logLoginCompletedEvent
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import kotlin.coroutines.cancellation.CancellationException

/**
 * Makes [user] the signed-in user everywhere in the app; signing in accepts the terms of use.
 */
internal suspend fun completeLogin(
    user: LearnUser,
    applyUser: IApplyUserUseCase,
    analyticsLogger: IAnalyticsLogger,
    acceptTermsOfUse: (suspend () -> Unit)? = null
) {
    applyUser(user)
    acceptTermsOfUse?.invoke()
    analyticsLogger.logLoginCompletedEvent()
}

/**
 * The error that a failed sign-in request ended with; one the app doesn't know is logged.
 */
internal fun Throwable.asLoginError(analyticsLogger: IAnalyticsLogger): DomainError = when (this) {
    is CancellationException -> throw this
    is LearnAuthException -> error
    is DomainException -> error
    else -> DomainError.UNKNOWN_ERROR.also { analyticsLogger.log(this) }
}
