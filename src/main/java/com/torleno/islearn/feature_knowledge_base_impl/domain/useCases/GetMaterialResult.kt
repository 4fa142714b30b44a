package com.torleno.islearn.feature_knowledge_base_impl.domain.useCases

import com.torleno.islearn.coreremote.result.ApiResult

/**
 * The outcome of fetching a material's details: the data, or why it could not be had; a material
 * the user may not see is NO_ACCESS, one the portal no longer has NOT_FOUND.
 */
sealed interface GetMaterialResult<out T> {
    data class Success<out T>(val data: T) : GetMaterialResult<T>

    enum class Error : GetMaterialResult<Nothing> {
        NO_INTERNET,
        NO_ACCESS,
        NOT_FOUND,
        SERVER_ERROR
    }
}

/** A request's failure as the error of a material's details. */
fun ApiResult.Error<*>.asMaterialError(): GetMaterialResult.Error = when (val type = errorType) {
    ApiResult.ErrorType.NoInternet -> GetMaterialResult.Error.NO_INTERNET
    is ApiResult.ErrorType.ClientError -> when (type.code) {
        HTTP_FORBIDDEN -> GetMaterialResult.Error.NO_ACCESS
        HTTP_NOT_FOUND -> GetMaterialResult.Error.NOT_FOUND
        else -> GetMaterialResult.Error.SERVER_ERROR
    }
    else -> GetMaterialResult.Error.SERVER_ERROR
}

/** The result a request's data was mapped to, or the request's failure. */
fun <T> ApiResult<GetMaterialResult<T>>.asMaterialResult(): GetMaterialResult<T> = when (this) {
    is ApiResult.Success -> data
    is ApiResult.Error -> asMaterialError()
}

private const val HTTP_FORBIDDEN = 403
private const val HTTP_NOT_FOUND = 404
