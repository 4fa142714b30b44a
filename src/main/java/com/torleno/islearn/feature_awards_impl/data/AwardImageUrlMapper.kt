/*
 * Resolves an award image URL. A non-null custom URL is returned unchanged. Otherwise the stored
 * icon for the image type supplies a relative url, which is prefixed with the current user's
 * account URL. If neither exists, the result is null.
 */
package com.torleno.islearn.feature_awards_impl.data

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_awards_api.IAwardImageUrlMapper
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IGetAwardIconsStorage
import javax.inject.Inject

class AwardImageUrlMapper @Inject constructor(
    private val storage: IGetAwardIconsStorage,
    private val userProvider: IUserProvider
) : IAwardImageUrlMapper {
    override fun map(imageType: String, customImageUrl: String?): String? {
        return customImageUrl ?: storage.get(imageType)?.url?.let { userProvider.user.accountUrl + it }
    }
}
