/*
 * Read-write flag saying whether news is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface INewsSettings {
    var isEnabled: Boolean
}
