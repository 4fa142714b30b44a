/*
 * Configures the review feature, with enabledDefault fixed to false.
 */
package com.torleno.islearn.feature_account_api.domain.features

class ReviewFeatureConfig(enabled: Boolean) : BasicFeatureConfig(enabled) {

    override val enabledDefault: Boolean = false

}
