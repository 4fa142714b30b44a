/*
 * Holds the fcmIID string that notifications local storage reads and writes.
 */
package com.torleno.islearn.notifications.storage

interface INotificationsSettings {
    var fcmIID: String
}
