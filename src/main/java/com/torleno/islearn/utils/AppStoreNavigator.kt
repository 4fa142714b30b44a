/*
 * Opens this app's store page in whichever store service the device has, checking Google Play
 * services before Huawei services. If neither is available, nothing happens. For Google Play it
 * tries each intent from GooglePlayViewIntentProvider in turn and returns at the first one that
 * starts.
 */
package com.torleno.islearn.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torleno.islearn.core_platform_services_integration.isAvailable
import com.torleno.islearn.coreui.extensions.tryStartActivity
import com.torleno.islearn.coreutils.IAppStoreNavigator
import com.torleno.islearn.platform_services_common.PlatformService

class AppStoreNavigator(private val applicationContext: Context) : IAppStoreNavigator {
  override fun openAppStore() {
    with(applicationContext) {
      when {
        isAvailable(PlatformService.GMS) -> {
          GooglePlayViewIntentProvider().getIntents()
            .forEach {
              // NEW_TASK is required because these activities are started from the application
              // context, not from an activity.
              it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
              if (tryStartActivity(it)) return
            }
        }
        isAvailable(PlatformService.HMS) -> {
          // Strips a trailing ".release", so "a.b.release" becomes "a.b" in the market URI.
          val packageName = packageName.removeSuffix(".release")
          val uri = Uri.parse("market://details?id=$packageName")
          val intent = Intent(Intent.ACTION_VIEW, uri).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
          tryStartActivity(intent)
        }
      }
    }
  }
}
