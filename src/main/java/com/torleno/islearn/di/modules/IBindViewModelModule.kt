/*
 * Adds MainMenuViewModel and MoreMenuViewModel to a Dagger multibound map of ViewModel keyed
 * through ViewModelKey. Code injecting that map can look up either view model by its class.
 */
package com.torleno.islearn.di.modules

import androidx.lifecycle.ViewModel
import com.torleno.islearn.presentation.mainMenu.MainMenuViewModel
import com.torleno.islearn.presentation.moreMenu.MoreMenuViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IBindViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(MainMenuViewModel::class)
    fun mainMenuViewModel(viewModel: MainMenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MoreMenuViewModel::class)
    fun moreMenuViewModel(viewModel: MoreMenuViewModel): ViewModel
}
