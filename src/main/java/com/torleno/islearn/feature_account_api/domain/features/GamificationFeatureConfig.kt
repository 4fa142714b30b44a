/*
 * Feature config that starts from the passed flag, with enabledDefault set to false.
 */
package com.torleno.islearn.feature_account_api.domain.features

class GamificationFeatureConfig(
    initialEnabled: Boolean
) : BasicFeatureConfig(initialEnabled) {
    override val enabledDefault = false
}
