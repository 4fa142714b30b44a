/*
 * Supplies the default notification intent provider as a GooglePlayViewIntentProvider. Each invoke
 * constructs a new instance rather than reusing an earlier one.
 */
package com.torleno.islearn.di

import com.torleno.islearn.notifications.navigation.IDefaultNotificationIntentProvider
import com.torleno.islearn.utils.GooglePlayViewIntentProvider

internal object ApplicationDICompanionInit72 : Function0<IDefaultNotificationIntentProvider> {
  override fun invoke(): IDefaultNotificationIntentProvider = run {
            GooglePlayViewIntentProvider() as IDefaultNotificationIntentProvider
        }
}
