/*
 * Describes the JSON body of a failed request, where Gson reads the error_code string into one of
 * five codes by each constant's annotated value.
 */
package com.torleno.islearn.corecontent.data.externalContent

import com.google.gson.annotations.SerializedName

internal data class ErrorCodeJson(
	@SerializedName("error_code") val code: Code
) {
	internal enum class Code {
		@SerializedName("1")
		INTEGRATION_DISABLED,
		@SerializedName("2")
		PLATFORM_INTEGRATION_INVALIDATE,
		@SerializedName("3")
		USER_EMAIL_NOT_SPECIFIED,
		@SerializedName("4")
		PLATFORM_USER_NOT_FOUND,
		@SerializedName("5")
		PLATFORM_API_EXCEPTION
	}
}
