/*
 * Exposes selected objects of the terms-of-use component to another Dagger graph. Each provider
 * method reaches the component through ITermsOfUseComponent.get() and returns one of its
 * properties. This module holds no state, so every provision asks get() again. Any sharing of
 * instances comes from how the component builds its properties.
 */
package com.torleno.islearn.feature_terms_of_use.di

import com.torleno.islearn.feature_terms_of_use.domain.ComplaintAutoSender
import com.torleno.islearn.feature_terms_of_use.presentation.feature.TermsOfUseFeatureHandler
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase
import com.torleno.islearn.feature_terms_of_use_api.domain.ICheckAcceptanceOfTermsOfUseUseCase
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider
import dagger.Module
import dagger.Provides

/**
 * Зависимости для Terms Of Use модуля.
 */
@Module
class TermsOfUseApiModule {

    /**
     * No scope annotation is set, so Dagger calls this method on each injection rather than
     * caching the result.
     */
    @Provides
    fun termsOfUseFeatureToggle(): ITermsOfUseFeatureToggle {
        return api().termsOfUseFeatureToggle
    }

    @Provides
    fun termsOfUseStringProvider(): ITermsOfUseStringProvider {
        return api().stringProvider
    }

    @Provides
    fun openComplaintCreationUseCase(): IOpenComplaintCreationUseCase {
        return api().openComplaintCreationUseCase
    }

    @Provides
    fun termsOfUseFeatureEventProvider(): TermsOfUseFeatureHandler {
        return api().termsOfUseFeatureEventProvider
    }

    /**
     * Outside code gets the sender instance that the component holds, not a new one built here.
     */
    @Provides
    fun complaintAutoSender(): ComplaintAutoSender {
        return api().complaintAutoSender
    }

    @Provides
    fun checkAcceptanceOfTermsOfUse(): ICheckAcceptanceOfTermsOfUseUseCase {
        return api().checkAcceptanceOfTermsOfUse
    }

    @Provides
    fun acceptTermsOfUseUseCase(): IAcceptTermsOfUseUseCase {
        return api().acceptTermsOfUseUseCase
    }

    /**
     * Every provider funnels through this call, so get() decides which component, and therefore
     * which instances, are handed out.
     */
    private fun api(): ITermsOfUseComponent {
        return ITermsOfUseComponent.get()
    }
}
