/*
 * Read-write flag saying whether sign-in uses token authentication.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IAuthFeatureSettings {
    var isTokenAuth: Boolean
}
