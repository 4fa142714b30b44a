/*
 * Read-write flag saying whether the public profile is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IPublicProfileSettings {
    var isEnabled: Boolean
}
