/*
 * Maps navigation and certificate interfaces to their concrete classes for Dagger.
 * LearnAppNavigator backs three separate navigator interfaces, so all three resolve to the same
 * implementation class.
 */
package com.torleno.islearn.di.modules

import com.torleno.islearn.achievements.domain.certificates.ICertificateDownloader
import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator
import com.torleno.islearn.corecontent.domain.IMenuNavigator
import com.torleno.islearn.domain.MainMenuItemsNavigator
import com.torleno.islearn.navigation.IAppLauncherNavigator
import com.torleno.islearn.navigation.IMainMenuNavigator
import com.torleno.islearn.navigation.navigators.LearnAppNavigator
import com.torleno.islearn.proxy.CertificateDownloader
import dagger.Binds
import dagger.Module

@Module
interface IAppBindsModule {

    @Binds
    fun certificateDownloader(impl: CertificateDownloader): ICertificateDownloader

    @Binds
    fun mainMenuItemsNavigator(impl: MainMenuItemsNavigator): IMainMenuItemsNavigator

    /**
     * No scope is declared here, so whether these three bindings share one LearnAppNavigator
     * instance depends on how that class itself is scoped.
     */
    @Binds
    fun appLauncherNavigator(impl: LearnAppNavigator): IAppLauncherNavigator

    @Binds
    fun mainMenuNavigator(impl: LearnAppNavigator): IMainMenuNavigator

    @Binds
    fun menuNavigator(impl: LearnAppNavigator): IMenuNavigator
}
