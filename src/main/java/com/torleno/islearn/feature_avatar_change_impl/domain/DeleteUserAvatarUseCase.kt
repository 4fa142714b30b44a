/*
 * Deletes the user's avatar by calling the gateway on the provider's IO context, then turns the
 * gateway's ApiResult into an AvatarResult: success data passes through and errors become
 * NoConnection or Unknown.
 */
package com.torleno.islearn.feature_avatar_change_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider

import javax.inject.Inject

import kotlinx.coroutines.withContext

class DeleteUserAvatarUseCase @Inject constructor(
    private val avatarGateway: IDeleteAvatarGateway,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    suspend operator fun invoke(): AvatarResult<*> {
        return when (val result = withContext(coroutineContextProvider.io) { avatarGateway.delete() }) {
            is ApiResult.Success -> AvatarResult.Success(result.data)
            is ApiResult.Error -> {
                // Only a NoConnection error keeps its own case; any other error becomes Unknown.
                if (result.error == ApiError.NoConnection) {
                    AvatarResult.Error(AvatarError.NoConnection)
                } else {
                    AvatarResult.Error(AvatarError.Unknown)
                }
            }
        }
    }

}
