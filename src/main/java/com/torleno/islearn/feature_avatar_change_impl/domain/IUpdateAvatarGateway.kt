package com.torleno.islearn.feature_avatar_change_impl.domain

import java.io.File

interface IUpdateAvatarGateway {
    /**
     * Uploads the image [file] as the user's avatar; its data is the address the portal now gives
     * the avatar.
     */
    fun update(file: File): ApiResult<String>
}
