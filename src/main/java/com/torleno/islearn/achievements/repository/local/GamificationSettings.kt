/*
 * Exposes the user's point count and the gamification on/off flag as properties that read and
 * write through DelegatesExt.preference, using the given context.
 */
package com.torleno.islearn.achievements.repository.local

import android.content.Context
import com.torleno.islearn.achievements.domain.IGamificationSettings
import com.torleno.islearn.coreutils.DelegatesExt

class GamificationSettings(context: Context) : IGamificationSettings {
    companion object {
        /**
         * Keys passed to the delegates; the defaults are 0 points and gamification enabled.
         */
        private const val USER_POINTS = "USER_POINTS"
        private const val GAMIFICATION_ENABLED = "GAMIFICATION_ENABLED"
    }

    override var userPoints: Int by DelegatesExt.preference(context, USER_POINTS, 0)
    override var gamificationIsEnabled: Boolean by DelegatesExt.preference(context, GAMIFICATION_ENABLED, true)
}
