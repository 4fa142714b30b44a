/*
 * Commands for the avatar-change screen: open the picker, open the camera with a Uri, ask for
 * camera permission, show an AvatarError, or toggle the refresher.
 */
package com.torleno.islearn.feature_avatar_change_impl.presentation

import android.net.Uri
import com.torleno.islearn.feature_avatar_change_impl.domain.AvatarError

sealed interface AvatarChangeEvent {
    object OpenImagePicker : AvatarChangeEvent
    data class OpenCamera(val uri: Uri) : AvatarChangeEvent
    object RequestCameraPermission : AvatarChangeEvent
    data class ShowError(val error: AvatarError) : AvatarChangeEvent
    data class ShowRefresher(val show: Boolean) : AvatarChangeEvent
}
