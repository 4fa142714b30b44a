/*
 * Returns two Play Store intents for the app package: the market-app intent first, then the web
 * intent. AppStoreNavigator tries them in that order.
 */
package com.torleno.islearn.utils

import android.content.Intent
import com.torleno.islearn.coreutils.intent.getAppGooglePlayMarketIntent
import com.torleno.islearn.coreutils.intent.getAppGooglePlayMarketIntentForWeb
import com.torleno.islearn.feature_push_notifications_api.IDefaultNotificationIntentProvider

class GooglePlayViewIntentProvider : IDefaultNotificationIntentProvider {
  override fun getIntents(): List<Intent> {
    val packageName = "com.torleno.islearn".removeSuffix(".release")
    return listOf(
      getAppGooglePlayMarketIntent(packageName),
      getAppGooglePlayMarketIntentForWeb(packageName)
    )
  }
}
