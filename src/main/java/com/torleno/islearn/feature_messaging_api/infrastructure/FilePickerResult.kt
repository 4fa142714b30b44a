/*
 * Bundles the request code, result code and nullable Intent returned by a file picker.
 */
package com.torleno.islearn.feature_messaging_api.infrastructure

import android.content.Intent

data class FilePickerResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
