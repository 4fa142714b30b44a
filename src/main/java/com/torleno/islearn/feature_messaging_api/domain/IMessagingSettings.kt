/*
 * Exposes a single readable and writable flag for whether messaging is enabled.
 */
package com.torleno.islearn.feature_messaging_api.domain

interface IMessagingSettings {
    var isEnabled: Boolean
}
