/*
 * Does not construct the use case itself. It hands back the one held by PrivacyPolicyDiCompanion,
 * so that companion decides its lifetime.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_privacy_policy_impl.di.PrivacyPolicyDiCompanion
import com.torleno.islearn.feature_privacy_policy_impl.domain.CheckPrivacyPolicyUseCase

internal object CheckPrivacyPolicyUseCaseFactory : () -> CheckPrivacyPolicyUseCase {

    override fun invoke(): CheckPrivacyPolicyUseCase {
        return PrivacyPolicyDiCompanion.checkPrivacyPolicyUseCase
    }
}
