/*
 * Registers the four settings view models in Dagger's map of ViewModel classes, each under its own
 * class key, so a factory holding that map can build any of them by class. Each @Binds method only
 * tells Dagger to use that view model's injectable constructor as the map value. Two entries with
 * the same key would make the graph fail to build.
 */
package com.torleno.islearn.settings.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.settings.presentation.aboutApp.AboutAppViewModel
import com.torleno.islearn.settings.presentation.aboutApp.DebugAppViewModel
import com.torleno.islearn.settings.presentation.common.SettingsViewModel
import com.torleno.islearn.settings.presentation.download.DownloadSettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface ISettingsViewModelBinding {

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DownloadSettingsViewModel::class)
    fun bindDownloadSettingsViewModel(viewModel: DownloadSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AboutAppViewModel::class)
    fun bindAboutAppViewModel(viewModel: AboutAppViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DebugAppViewModel::class)
    fun bindDebugAppViewModel(viewModel: DebugAppViewModel): ViewModel
}
