/*
 * Puts the feature's three ViewModels into a Dagger map of ViewModel bindings keyed by class. Code
 * holding that map can then build any of them from its class.
 */
package com.torleno.islearn.feature_terms_of_use.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_terms_of_use.presentation.TermsOfUseChangedViewModel
import com.torleno.islearn.feature_terms_of_use.presentation.complaint.ComplaintViewModel
import com.torleno.islearn.feature_terms_of_use.presentation.termsOfUse.TermsOfUseViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IBindViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ComplaintViewModel::class)
    fun provideComplaintViewModel(viewModel: ComplaintViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TermsOfUseViewModel::class)
    fun provideTermsOfUseViewModel(viewModel: TermsOfUseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TermsOfUseChangedViewModel::class)
    fun provideTermsOfUseChangedViewModel(viewModel: TermsOfUseChangedViewModel): ViewModel
}
