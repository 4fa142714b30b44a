package com.torleno.islearn.feature_privacy_policy_impl.domain

import java.io.Serializable

/**
 * [canAccept] shows the accept and decline buttons; without it the policy is only read.
 */
data class PrivacyPolicyArgs(
    val canAccept: Boolean
) : Serializable
