/*
 * Immutable holder for an Activity's push notification bundle, optional link and task-root flag.
 */
package com.torleno.islearn.domain

import android.os.Bundle

data class ActivityData(
    val pushNotificationData: Bundle?,
    val link: String?,
    val isTaskRoot: Boolean
)
