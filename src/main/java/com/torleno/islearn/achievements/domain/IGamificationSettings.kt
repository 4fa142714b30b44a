/*
 * Exposes mutable settings for whether gamification is on and the user's point total.
 */
package com.torleno.islearn.achievements.domain

interface IGamificationSettings {
    var gamificationIsEnabled: Boolean
    var userPoints: Int
}
