/*
 * Module-internal accessor that returns the offline accepted privacy policy auto sender kept in
 * ApplicationDICompanion, typed as IOfflineAcceptedPrivacyPolicyAutoSender.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_privacy_policy_impl.domain.IOfflineAcceptedPrivacyPolicyAutoSender

internal object OfflineAcceptedPrivacyPolicyAutoSenderProvider :
    () -> IOfflineAcceptedPrivacyPolicyAutoSender {

    override fun invoke(): IOfflineAcceptedPrivacyPolicyAutoSender = ApplicationDICompanion.offlineAcceptedPrivacyPolicyAutoSender
}
