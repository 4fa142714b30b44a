/*
 * Read-write flag saying whether external links are enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IExternalLinksSettings {
    var isEnabled: Boolean
}
