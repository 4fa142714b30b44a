package com.torleno.islearn.feature_avatar_change_impl.presentation.state

import android.net.Uri

/**
 * What the avatar change shows over its host: nothing, its menu, the question before deleting, or
 * the crop of a new photo. [cameraPhotoUriDraft] is where the camera is writing a photo.
 */
data class AvatarChangeState(
    val type: Type,
    val pickerState: AvatarPickerState,
    val thumbnailState: ThumbnailState,
    val cameraPhotoUriDraft: Uri?,
) {
    sealed interface Type {
        object Hidden : Type
        data class Menu(val canDeleteAvatar: Boolean) : Type
        object AskToDeleteDialog : Type
        object Thumbnail : Type
    }

    companion object {
        fun default() = AvatarChangeState(
            type = Type.Hidden,
            pickerState = AvatarPickerState(AvatarPickerState.Type.CONTENT),
            thumbnailState = ThumbnailState(bitmap = null, uri = null, isProgress = false),
            cameraPhotoUriDraft = null,
        )
    }
}
