/*
 * Binds MediaPickerViewModel into a multibound map of ViewModel entries keyed by its class, built
 * through the view model's injected constructor.
 */
package com.torleno.islearn.feature_media_picker_impl.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_media_picker_impl.presentation.MediaPickerViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IBindViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(MediaPickerViewModel::class)
    fun provideMediaPickerViewModel(viewModel: MediaPickerViewModel): ViewModel
}
