/*
 * Read-write flag saying whether competency appraisal is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface ICompetencyAppraisalSettings {
    var isEnabled: Boolean
}
