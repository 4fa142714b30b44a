package com.torleno.islearn.feature_avatar_change_impl.domain

import android.graphics.Bitmap
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.settings.IAvatarSettings
import com.torleno.islearn.feature_avatar_change_impl.utils.FileHelper
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Uploads the cropped photo as the avatar, within the portal's limits (avatar settings): a photo
 * smaller than the least side is refused, a larger one than the greatest side is scaled down, and
 * a file past the greatest size is refused. The user keeps the avatar's new address.
 */
class UpdateAvatarUseCase @Inject internal constructor(
    private val avatarSettings: IAvatarSettings,
    private val fileHelper: FileHelper,
    private val avatarGateway: IUpdateAvatarGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userRepository: IUserRepository,
) {
    suspend operator fun invoke(bitmap: Bitmap): AvatarResult<*> = withContext(coroutineContextProvider.io) {
        val side = minOf(bitmap.width, bitmap.height).toLong()
        if (side < avatarSettings.minSideSize) return@withContext AvatarResult.Error(AvatarError.InvalidSize)
        val maxSide = avatarSettings.maxSideSize.toInt()
        val scaled = if (maxSide in 1 until side) Bitmap.createScaledBitmap(bitmap, maxSide, maxSide, true) else bitmap
        val file = fileHelper.createFileFromBitmap(scaled) ?: return@withContext AvatarResult.Error(AvatarError.Unknown)
        try {
            if (avatarSettings.maxFileSize in 1 until file.length()) return@withContext AvatarResult.Error(AvatarError.FileTooLarge)
            when (val result = avatarGateway.update(file)) {
                is ApiResult.Success -> {
                    userRepository.saveUser(userRepository.user.copy(avatarUrl = result.data))
                    AvatarResult.Success(result.data)
                }
                is ApiResult.Error -> AvatarResult.Error(
                    when (result.error) {
                        ApiError.NoConnection -> AvatarError.NoConnection
                        ApiError.FileTooLarge -> AvatarError.FileTooLarge
                        ApiError.InvalidSize -> AvatarError.InvalidSize
                        ApiError.Unknown -> AvatarError.Unknown
                    }
                )
            }
        } finally {
            fileHelper.deleteFile(file)
        }
    }
}
