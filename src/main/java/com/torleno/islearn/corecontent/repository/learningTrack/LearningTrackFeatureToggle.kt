package com.torleno.islearn.corecontent.repository.learningTrack

import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackFeatureToggle
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider

/**
 * Learning tracks are served from API 3.3 on; portals with an older API list courses only.
 */
class LearningTrackFeatureToggle(
    private val userProvider: IUserProvider,
) : ILearningTrackFeatureToggle {
    override fun isEnabled(): Boolean = userProvider.user.preferredMAPIVersion >= MAPIVersion.V_3_3
}
