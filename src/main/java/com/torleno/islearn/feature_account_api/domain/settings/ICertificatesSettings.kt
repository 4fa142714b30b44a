/*
 * Read-write flag saying whether certificates are enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface ICertificatesSettings {
    var isEnabled: Boolean
}
