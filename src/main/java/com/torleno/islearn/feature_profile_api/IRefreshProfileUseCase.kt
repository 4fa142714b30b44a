package com.torleno.islearn.feature_profile_api

interface IRefreshProfileUseCase {
    /**
     * Reads the signed-in user's profile, and the achievements shown with it, from the portal.
     */
    suspend operator fun invoke(): RefreshProfileResult
}
