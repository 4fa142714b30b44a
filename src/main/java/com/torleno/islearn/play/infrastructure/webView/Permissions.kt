/*
 * Maps WebView capture resources to Android manifest permissions and back, so a page's camera or
 * microphone request can be checked against runtime permissions.
 */
package com.torleno.islearn.play.infrastructure.webView

import android.webkit.PermissionRequest

/**
 * Null resources give an empty array; unmapped resources are dropped.
 */
fun PermissionRequest.getAndroidPermissions(): Array<String> =
    (resources ?: emptyArray()).mapNotNull { it.asAndroidPermission() }.toTypedArray()

fun String.asAndroidPermission(): String? = when (this) {
    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> android.Manifest.permission.RECORD_AUDIO
    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> android.Manifest.permission.CAMERA
    else -> null
}

fun String.asWebViewPermission(): String? = when (this) {
    android.Manifest.permission.RECORD_AUDIO -> PermissionRequest.RESOURCE_AUDIO_CAPTURE
    android.Manifest.permission.CAMERA -> PermissionRequest.RESOURCE_VIDEO_CAPTURE
    else -> null
}
