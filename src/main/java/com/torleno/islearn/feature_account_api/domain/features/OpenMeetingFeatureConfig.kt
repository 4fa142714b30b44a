/*
 * Configures the open meeting feature, with enabledDefault stored from DEFAULT, which is false.
 */
package com.torleno.islearn.feature_account_api.domain.features

class OpenMeetingFeatureConfig(isEnabled: Boolean) : BasicFeatureConfig(isEnabled) {

    companion object {
        const val DEFAULT = false
    }

    override val enabledDefault: Boolean = DEFAULT

}
