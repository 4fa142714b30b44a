/*
 * Configures the questions bank feature, with enabledDefault fixed to true.
 */
package com.torleno.islearn.feature_account_api.domain.features

class QuestionsBankFeatureConfig(isEnabled: Boolean) : BasicFeatureConfig(isEnabled) {

    companion object {
        const val DEFAULT = true
    }

    /**
     * The getter form returns DEFAULT even while BasicFeatureConfig's constructor runs.
     */
    override val enabledDefault: Boolean
        get() = DEFAULT
}
