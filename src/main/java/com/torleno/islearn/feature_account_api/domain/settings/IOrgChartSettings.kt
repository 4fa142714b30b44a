/*
 * Read-write flag saying whether the org chart is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IOrgChartSettings {
    var isEnabled: Boolean
}
