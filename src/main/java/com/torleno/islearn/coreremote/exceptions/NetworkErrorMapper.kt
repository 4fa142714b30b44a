/*
 * Turns the headers of a rejected request into the app's exception types. loginException() checks
 * the X-Login-Error header first and then X-Account-Error. If neither gives a known code, it falls
 * back to an unknown remote error. With no headers at all, it reports a server connection error.
 */
package com.torleno.islearn.coreremote.exceptions

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException

import okhttp3.Headers

object NetworkErrorMapper {

    /**
     * Header values sent by the server. user_not_exist and user_deleted both map to a deleted
     * account, and max_users_count_reached is recognised in either header.
     */
    private const val FAILED_TO_REFRESH_TOKEN = "failed_to_refresh_access_token"
    private const val USER_NOT_EXIST = "user_not_exist"
    private const val MAX_USERS_COUNT_REACHED = "max_users_count_reached"
    private const val ACCOUNT_EXPIRED = "account_expired"
    private const val ACCOUNT_NOT_EXIST = "account_not_exist"
    private const val INCORRECT_PASSWORD = "incorrect_password"
    private const val USER_INACTIVE = "user_inactive"
    private const val USER_DELETED = "user_deleted"

    fun loginException(headers: Headers?): LearnAppException {
        return if (headers != null) {
            // OkHttp header lookup ignores case and returns null when the header is absent. The
            // same variable is reused below for the account header.
            var error = headers["X-Login-Error"]

            if (!error.isNullOrBlank()) {
                // Login errors; unknown codes fall through to the account error check
                when (error) {
                    USER_NOT_EXIST ->
                        return LearnAuthException(DomainError.ACCOUNT_DELETED)

                    INCORRECT_PASSWORD ->
                        return LearnAuthException(DomainError.ACCOUNT_WRONG_PASSWORD)

                    USER_DELETED ->
                        return LearnAuthException(DomainError.ACCOUNT_DELETED)

                    MAX_USERS_COUNT_REACHED ->
                        return LearnAuthException(DomainError.ACCOUNT_SUBSCRIPTION_RESTRICTED)

                    USER_INACTIVE ->
                        return LearnAuthException(DomainError.ACCOUNT_BLOCKED)

                    FAILED_TO_REFRESH_TOKEN ->
                        return LearnAuthException(DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN)
                }
            }

            error = headers["X-Account-Error"]

            if (!error.isNullOrBlank()) {
                // Account errors

                return when (error) {
                    // Here any non-blank value that is not recognised ends the lookup with an
                    // unknown remote error, unlike the login header block.
                    ACCOUNT_NOT_EXIST ->
                        LearnAuthException(DomainError.ACCOUNT_DELETED)

                    ACCOUNT_EXPIRED ->
                        LearnAuthException(DomainError.ACCOUNT_EXPIRED)

                    MAX_USERS_COUNT_REACHED ->
                        LearnAuthException(DomainError.ACCOUNT_SUBSCRIPTION_RESTRICTED)

                    else ->
                        RemoteRepoException(RemoteRepoException.Type.UNKNOWN_ERROR)
                }
            }

            // Reached when both headers are missing or blank, for example on a 403 response that
            // carries neither header.
            return RemoteRepoException(RemoteRepoException.Type.UNKNOWN_ERROR)
        } else {
            // With null headers nothing can be read, so the result is a server connection error
            // rather than an auth error.
            DomainException(DomainError.SERVER_CONNECTION_ERROR)
        }
    }
}
