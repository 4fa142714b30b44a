/*
 * Carries a feature operation's outcome as either a non-null value or a ResourcesAppModelError,
 * and the top-level helpers build each case, with success() carrying Unit when there is no value.
 */
package com.torleno.islearn.feature_resources_base.domain

/**
 * Because of out variance, Error, typed with Nothing, can stand in for any
 * ResourcesAppModelResult<T>.
 */
sealed class ResourcesAppModelResult<out T > {

    class Success<T : Any>(
        val data: T,
    ) : ResourcesAppModelResult<T>()


    class Error(
        val error: ResourcesAppModelError,
    ) : ResourcesAppModelResult<Nothing>()
}

fun success(): ResourcesAppModelResult.Success<Unit> =
    ResourcesAppModelResult.Success(Unit)

fun error(error: ResourcesAppModelError): ResourcesAppModelResult.Error =
    ResourcesAppModelResult.Error(error)

fun <T: Any> success(value: T) = ResourcesAppModelResult.Success(value)

fun unknownError(): ResourcesAppModelResult.Error = ResourcesAppModelResult.Error(
    error = ResourcesAppModelError.UNKNOWN,
)
