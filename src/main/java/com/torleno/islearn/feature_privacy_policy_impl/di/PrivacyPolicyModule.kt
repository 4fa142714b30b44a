/*
 * Supplies a new SupervisorJob scope per injection, so one failing child cancels no siblings.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class PrivacyPolicyModule {

    @Provides
    fun coroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob())
}
