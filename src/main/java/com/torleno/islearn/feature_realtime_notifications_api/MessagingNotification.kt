package com.torleno.islearn.feature_realtime_notifications_api

/**
 * An event of the messaging channels, as the realtime server pushes it.
 */
sealed interface MessagingNotification
