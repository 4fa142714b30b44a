/*
 * Reads the portal's current privacy policy and sends acceptance of one version.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain

interface IPrivacyPolicyGateway {
    suspend fun getPrivacyPolicy(): Result<PrivacyPolicy>

    suspend fun acceptPrivacyPolicy(version: Int): Result<Unit>
}
