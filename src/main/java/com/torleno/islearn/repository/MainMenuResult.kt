/*
 * Holds one activity result: request code, result code and optional Intent data.
 */
package com.torleno.islearn.repository

import android.content.Intent

data class MainMenuResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
