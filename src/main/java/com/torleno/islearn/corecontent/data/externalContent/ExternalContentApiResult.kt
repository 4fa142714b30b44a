/*
 * The outcome of an external-content request, either Success wrapping the parsed data or a fixed
 * Error constant, which is typed Nothing so it fits any T.
 */
package com.torleno.islearn.corecontent.data.externalContent

sealed interface ExternalContentApiResult<out T> {
	class Success<T>(val data: T) : ExternalContentApiResult<T>
	enum class Error : ExternalContentApiResult<Nothing> {
		INTEGRATION_DISABLED,
		PLATFORM_INTEGRATION_INVALIDATE,
		USER_EMAIL_NOT_SPECIFIED,
		PLATFORM_USER_NOT_FOUND,
		PLATFORM_API_EXCEPTION,
		CONTENT_NOT_FOUND,
		ENROLLMENT_NOT_FOUND,
		NO_INTERNET,
		SERVER_ERROR,
		UNKNOWN
	}
}
