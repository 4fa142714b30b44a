/*
 * Reads this app's own PackageInfo, giving null when the Context or its PackageManager is null,
 * and derives version text and codes from it, with empty text or -1 when there is no info.
 */
package com.torleno.islearn.coreutils.extensions

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

fun Context?.packageInfo(): PackageInfo? =
    if(this!=null) {
        val packageManager: PackageManager? = this.packageManager
        if(packageManager!=null) {
            packageManager.getPackageInfo(this.packageName, 0)
        } else {
            null
        }
    } else {
        null
    }

/**
 * Gives e.g. "pkg: v.2.1 (build 57)"; the build number comes from a second lookup through
 * appVersionCode.
 */
fun Context?.buildInfoOrEmpty(): String =
    packageInfo()?.let { info ->
        "${info.packageName}: v.${info.versionName} (build $appVersionCode)"
    }.orEmpty()

val Context?.appVersionName: String
    get() = packageInfo()?.let { it.versionName.toString() } ?: ""

val Context?.appVersionCode: Long
    get() = packageInfo()?.let {
        PackageInfoCompat.getLongVersionCode(it)
    } ?: -1L


fun Context.isCustomLargeFormatImageEnabled(): Boolean {
    val vxAppList = listOf(
        "com.ispringlearn.uedunew",
    )
    return vxAppList.contains(this.packageName)
}
