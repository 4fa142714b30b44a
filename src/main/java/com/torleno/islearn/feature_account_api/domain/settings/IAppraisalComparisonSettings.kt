/*
 * Read-write flag saying whether appraisal comparison is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IAppraisalComparisonSettings {
    var isEnabled: Boolean
}
