/*
 * Read-write flag saying whether mobile screenshots are enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IMobileScreenshotsSettings {
    var isEnabled: Boolean
}
