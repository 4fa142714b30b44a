/*
 * Value object that wraps one string key as a notification token.
 */
package com.torleno.islearn.notifications.domain

data class NotificationToken(val key: String)
