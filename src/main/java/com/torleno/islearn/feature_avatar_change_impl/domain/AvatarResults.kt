package com.torleno.islearn.feature_avatar_change_impl.domain

/**
 * What the portal answered to an avatar request.
 */
sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error(val error: ApiError) : ApiResult<Nothing>()
}

enum class ApiError { NoConnection, FileTooLarge, InvalidSize, Unknown }

/**
 * What an avatar change ended in, as the screen shows it.
 */
sealed class AvatarResult<out T> {
    data class Success<T>(val data: T) : AvatarResult<T>()
    data class Error(val error: AvatarError) : AvatarResult<Nothing>()
}

enum class AvatarError { NoConnection, FileTooLarge, InvalidSize, Unknown }
