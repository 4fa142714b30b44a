/*
 * Removes the user's avatar; AvatarGateway does it with a DELETE request.
 */
package com.torleno.islearn.feature_avatar_change_impl.domain

interface IDeleteAvatarGateway {
    fun delete(): ApiResult<Unit>
}
