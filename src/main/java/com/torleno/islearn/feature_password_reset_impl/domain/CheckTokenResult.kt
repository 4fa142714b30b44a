package com.torleno.islearn.feature_password_reset_impl.domain

sealed interface CheckTokenResult {
    /**
     * The token is valid for the user with this [login].
     */
    data class Success(val login: String) : CheckTokenResult

    sealed interface Error : CheckTokenResult {
        object TokenExpired : Error
        object NoInternet : Error
        object UserDeleted : Error
        object Unknown : Error
    }
}
