/*
 * Stores the user's point total and the gamification switch, plus reset.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IGamificationSettings {
    var userPoints: Int
    var gamificationIsEnabled: Boolean
    fun reset()
}
