/*
 * Read-write flag saying whether global messaging is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IGlobalMessagingSettings {
    var isEnabled: Boolean
}
