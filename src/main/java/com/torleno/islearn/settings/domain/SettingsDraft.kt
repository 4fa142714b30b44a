/*
 * Holds three boolean settings flags together as one immutable value.
 */
package com.torleno.islearn.settings.domain

data class SettingsDraft(
    val autoDeleteCompleted: Boolean,
    val autoDownload: Boolean,
    val resetAutoDownload: Boolean
)
