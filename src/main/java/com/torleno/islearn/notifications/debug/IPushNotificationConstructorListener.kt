/*
 * Registers push and cancel callbacks; each returns the listener so calls chain.
 */
package com.torleno.islearn.notifications.debug

import android.os.Bundle

interface IPushNotificationConstructorListener {
    fun onPush(listener: (Bundle) -> Unit): IPushNotificationConstructorListener
    fun onCancel(listener: () -> Unit): IPushNotificationConstructorListener
}
