/*
 * Read-write flag saying whether on-the-job training is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.settings

interface IOnTheJobTrainingSettings {
    var isEnabled: Boolean
}
