package com.torleno.islearn.feature_terms_of_use.domain

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_terms_of_use.di.BuildConfigQualifier
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle
import javax.inject.Inject

/**
 * On when the build has the terms of use and the user's portal takes complaints about what its
 * users post.
 */
class TermsOfUseFeatureToggle @Inject constructor(
    private val userProvider: IUserProvider,
    @BuildConfigQualifier(BuildConfigQualifier.Const.IS_TERMS_OF_USE_ENABLED)
    private val isEnabledByBuildConfig: Boolean
) : ITermsOfUseFeatureToggle {

    override val isEnabled: Boolean
        get() = isEnabledByBuildConfig && userProvider.features.contentComplaintSettings.isEnabled
}
