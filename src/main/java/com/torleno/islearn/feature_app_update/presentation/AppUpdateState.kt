package com.torleno.islearn.feature_app_update.presentation

/**
 * The update sheet: its picture shows where the empty-list pictures are turned on.
 */
data class AppUpdateState(
    val isImageVisible: Boolean,
)
