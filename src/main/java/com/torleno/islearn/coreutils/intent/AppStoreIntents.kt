package com.torleno.islearn.coreutils.intent

import android.content.Intent
import android.net.Uri

/**
 * The app's page in the Play Store app.
 */
fun getAppGooglePlayMarketIntent(packageName: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))

/**
 * The app's page on the Play Store web site, for devices without the store app.
 */
fun getAppGooglePlayMarketIntentForWeb(packageName: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
