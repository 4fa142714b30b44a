/*
 * Exposes a points counter and an enabled flag. Each one is read and written through its own
 * preference delegate, keyed by a string constant, and reset clears both.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class GamificationSettings @Inject constructor(context: Context) : IGamificationSettings {

    private val userPointsPreference =
        DelegatesExt.preference(context, USER_POINTS, 0)
    override var userPoints by userPointsPreference

    private val gamificationIsEnabledPreference =
        DelegatesExt.preference(context, GAMIFICATION_ENABLED, true)
    override var gamificationIsEnabled by gamificationIsEnabledPreference

    /**
     * This stores false, not the true passed as the delegate default, so after a reset the flag
     * reads as disabled. Points go back to 0.
     */
    override fun reset() {
        gamificationIsEnabled = false
        userPoints = 0
    }

    companion object {
        private const val USER_POINTS = "USER_POINTS"
        private const val GAMIFICATION_ENABLED = "GAMIFICATION_ENABLED"
    }
}
