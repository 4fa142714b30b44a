/*
 * Read-write flag saying whether password change is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IPasswordChangeSettings {
    var isEnabled: Boolean
}
