/*
 * Declares the analytics event names for the account flows and gives one extension per event on
 * IAnalyticsLogger, so callers write logger.logLoginCompletedEvent() instead of repeating string
 * keys. Most extensions log a bare event name. The invalidate-refresh-token one also derives a
 * parameter from the error variant.
 */
package com.torleno.islearn.feature_account_impl.analytics

import com.torleno.islearn.feature_account_impl.repository.login.tokenAuth.ConfirmRefreshTokenResult
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

private const val URL_INIT_COMPLETED = "isp_url_init_completed"

private const val LOGIN_COMPLETED = "isp_login_completed"

private const val INIT_URL_FROM_PREVIOUS = "isp_init_url_from_previous"

private const val REQUEST_CODE_BY_PHONE = "isp_request_code_by_phone"

private const val REFRESH_SSO_TOKEN_ERROR = "isp_refresh_sso_token_error"

private const val REFRESH_TOKEN_ERROR = "isp_refresh_access_token_error"

private const val INVALIDATE_REFRESH_TOKEN_ERROR = "isp_invalidate_refresh_token_error"

internal fun IAnalyticsLogger.logUrlInitCompletedEvent() {
    log(URL_INIT_COMPLETED)
}

internal fun IAnalyticsLogger.logLoginCompletedEvent() {
    log(LOGIN_COMPLETED)
}

internal fun IAnalyticsLogger.logInitializeUrlFromPreviousEvent() {
    log(INIT_URL_FROM_PREVIOUS)
}

internal fun IAnalyticsLogger.logRequestCodeByPhoneCompleted() {
    log(REQUEST_CODE_BY_PHONE)
}

internal fun IAnalyticsLogger.logRefreshSSOTokenError() {
    log(REFRESH_SSO_TOKEN_ERROR)
}

internal fun IAnalyticsLogger.logRefreshTokenError() {
    log(REFRESH_TOKEN_ERROR)
}

/**
 * An Exception error goes to the logger's throwable overload with its ex field, so no named event
 * is sent. Every other variant sends INVALIDATE_REFRESH_TOKEN_ERROR with a "type" parameter; for
 * example, ObsoleteTokenNotValid becomes type "obsolete_token_not_valid".
 */
internal fun IAnalyticsLogger.logInvalidateRefreshTokenError(error: ConfirmRefreshTokenResult.Error) {
    when (error) {
        is ConfirmRefreshTokenResult.Error.Exception ->
            log(error.ex)

        else -> log(INVALIDATE_REFRESH_TOKEN_ERROR) {
            val type = when (error) {
                ConfirmRefreshTokenResult.Error.ActualTokenNotValid -> "actual_token_not_valid"
                ConfirmRefreshTokenResult.Error.ObsoleteTokenNotValid -> "obsolete_token_not_valid"
                ConfirmRefreshTokenResult.Error.Unknown -> "unknown"
                else -> ""
            }

            putString("type", type)
        }
    }
}
