/*
 * Carries one training setting: whether self-unenroll is enabled.
 */
package com.torleno.islearn.feature_account_api.domain.account

data class TrainingSettings(
    val isSelfUnenrollEnabled: Boolean
)
