/*
 * Reads this app's own package info from a nullable Context and formats its version fields;
 * without package info the string helpers return an empty string.
 */
package com.torleno.islearn.coreutils

import android.content.Context
import android.content.pm.PackageInfo

fun Context?.packageInfo(): PackageInfo? {
    return this?.packageManager?.getPackageInfo(
        this.packageName,
        0
    )
}

fun Context?.buildInfoOrEmpty(): String {
    return packageInfo()?.let {
        "${it.packageName}: v.${it.versionName} (build ${it.versionCode})"
    } ?: ""
}

fun Context?.getAppVersionName(): String {
    return packageInfo()?.let { it.versionName.toString() } ?: ""
}
