/*
 * Kotlin DSL entry point that sets the type on a new ConstructorBuilder, then applies the caller's
 * block, which may override it, and builds.
 */
@file:JvmName("ConstructorBuilderKt")

package com.torleno.islearn.notifications.debug

import com.torleno.islearn.notifications.domain.NotificationType

fun buildNotification(type: NotificationType, buildAction: ConstructorBuilder.() -> Unit): IPushNotificationConstructor {

    val builder = ConstructorBuilder().apply {
        this.type = type
        buildAction()
    }

    return builder.build()
}
