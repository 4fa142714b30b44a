package com.torleno.islearn.feature_app_links_impl.domain

import com.torleno.islearn.feature_password_reset_api.IResetPasswordLinkHandler
import javax.inject.Inject

/**
 * Links that come while nobody is signed in: a password reset opens at once, any other link is kept
 * until someone signs in.
 */
class UnauthenticatedLinkHandler @Inject constructor(
    private val resetPasswordLinkHandler: IResetPasswordLinkHandler,
) {
    private var mSavedLink: String? = null

    /**
     * False when the link belongs to another portal than the signed-in user's.
     */
    suspend fun handle(url: String, link: Link): Boolean = when (link) {
        is Link.ResetPassword -> resetPasswordLinkHandler.handle(url, link.token)
        else -> {
            mSavedLink = url
            true
        }
    }

    /**
     * The kept link, given once.
     */
    fun takeSavedLink(): String? = mSavedLink.also { mSavedLink = null }
}
