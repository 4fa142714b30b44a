package com.torleno.islearn.feature_news_and_banners_impl.domain.news

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * A news page's address that the portal gave with an expiration works until then, for the session
 * of the user signed in.
 */
class IsExpiredNewsUrlUseCase @Inject constructor(
    private val dateProvider: IThreeTenDateProvider,
    private val userProvider: IUserProvider,
) {

    operator fun invoke(expirationTime: ZonedDateTime?): Boolean =
        userProvider.isAuthenticated && expirationTime != null && !expirationTime.isAfter(dateProvider.currentZonedDateTime())
}
