/*
 * Read-write flag saying whether supervisor requests are enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface ISupervisorRequestsSettings {
    var isEnabled: Boolean
}
