/*
 * Acts as a service locator for the settings module: init stores the application context and a set
 * of provider lambdas, and each public property calls its lambda when read. Whether a read yields
 * a new or a shared object depends entirely on the lambda passed in. init must run before any
 * property is read, or the lateinit backing fields throw UninitializedPropertyAccessException.
 */
package com.torleno.islearn.settings.di

import android.content.Context
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.settings.domain.IContentSettingsRepository
import com.torleno.islearn.settings.navigation.ISettingsNavigator
import com.torleno.islearn.settings.settings.IThemeSetting

internal object SettingsDiCompanion {

    /**
     * Overwrites all six fields on every call, so a second call replaces the providers from the
     * first.
     */
    fun init(
            applicationContext: Context,
            logoutUseCaseProvider: () -> ILogoutUseCase,
            accountProviderProvider: () -> IAccountInfoProvider,
            contentRepositoryProvider: () -> IContentSettingsRepository,
            navigatorProvider: () -> ISettingsNavigator,
            themeSetting: () -> IThemeSetting
    ) {
        this.applicationContext = applicationContext
        mAccountProviderProvider = accountProviderProvider
        mLogoutUseCaseProvider = logoutUseCaseProvider
        mContentRepositoryProvider = contentRepositoryProvider
        mNavigatorProvider = navigatorProvider
        mThemeSetting = themeSetting
    }

    /**
     * Lambdas are stored rather than instances, so building each dependency is put off until its
     * property is read.
     */
    private lateinit var mAccountProviderProvider: () -> IAccountInfoProvider
    private lateinit var mLogoutUseCaseProvider: () -> ILogoutUseCase
    private lateinit var mContentRepositoryProvider: () -> IContentSettingsRepository
    private lateinit var mNavigatorProvider: () -> ISettingsNavigator
    private lateinit var mThemeSetting: () -> IThemeSetting

    /**
     * Readable from anywhere in the module, but only init can assign it.
     */
    lateinit var applicationContext: Context
        private set

    // Each access invokes the provider given to init
    val accountProvider: IAccountInfoProvider
        get() = mAccountProviderProvider()

    val contentRepository: IContentSettingsRepository
        get() = mContentRepositoryProvider()

    val navigator: ISettingsNavigator
        get() = mNavigatorProvider()

    val logoutUseCase: ILogoutUseCase
        get() = mLogoutUseCaseProvider()

    val themeSetting: IThemeSetting
        get() = mThemeSetting()
}
