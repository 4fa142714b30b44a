/*
 * A readable and writable on/off flag for token refresh confirmation, exposed as isEnabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface ITokenRefreshConfirmationSettings {
    var isEnabled: Boolean
}
