/*
 * Supplies the starting state objects for the about-app, common settings and download settings
 * screens, each from its type's default factory. These provider methods are unscoped, so Dagger
 * calls them again for every injection request.
 */
package com.torleno.islearn.settings.di

import com.torleno.islearn.settings.presentation.aboutApp.AboutAppState
import com.torleno.islearn.settings.presentation.common.SettingsState
import com.torleno.islearn.settings.presentation.download.DownloadSettingsState
import dagger.Module
import dagger.Provides

@Module
class SettingsModule {
    @Provides
    fun provideAboutAppState(): AboutAppState {
        return AboutAppState.default()
    }

    @Provides
    fun provideSettingsState(): SettingsState {
        return SettingsState.default()
    }

    @Provides
    fun provideDownloadSettingsDefaultState(): DownloadSettingsState {
        return DownloadSettingsState.default()
    }
}
