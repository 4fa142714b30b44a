/*
 * Read-write flag saying whether enrolling into running sessions is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IRunningSessionEnrollSettings {
    var isEnabled: Boolean
}
