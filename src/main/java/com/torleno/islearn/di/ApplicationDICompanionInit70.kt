/*
 * Builds an IAchievementsNavigator whose openBadge passes the context and position unchanged to
 * the shared navigator's openBadges. Each invoke creates a new adapter object.
 */
package com.torleno.islearn.di

import android.content.Context

import com.torleno.islearn.achievements.navigation.IAchievementsNavigator

internal object ApplicationDICompanionInit70 : Function0<IAchievementsNavigator> {
  override fun invoke(): IAchievementsNavigator = run {
      object : IAchievementsNavigator {
        override fun openBadge(context: Context, position: Int) {
            run {
              ApplicationDICompanion.navigator.openBadges(context, position)
          }
        }
      }
    }
}
