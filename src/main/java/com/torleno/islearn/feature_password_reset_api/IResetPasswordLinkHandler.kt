package com.torleno.islearn.feature_password_reset_api

interface IResetPasswordLinkHandler {
    /**
     * Opens what the reset [link] with its [token] leads to; false when it belongs to another
     * portal than the signed-in user's.
     */
    suspend fun handle(link: String, token: String): Boolean
}
