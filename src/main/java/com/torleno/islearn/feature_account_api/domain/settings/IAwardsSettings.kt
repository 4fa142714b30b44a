/*
 * A readable and writable on/off flag for awards, exposed as isEnabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IAwardsSettings {
    var isEnabled: Boolean
}
