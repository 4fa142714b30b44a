/*
 * Read-write flag saying whether pulse is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IPulseSettings {
    var isEnabled: Boolean
}
