/*
 * Dagger module for the login side. It points the login, user-repository and user-provider
 * interfaces at the single class UserRepository, and wires the OIDC service, previous-auth
 * storage, reset-password toggle and back navigator. Unlike the settings module it is public, so
 * components outside this Kotlin module may include it.
 */
package com.torleno.islearn.feature_account_impl.di

import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_impl.domain.init.IOIDCAuthService
import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository
import com.torleno.islearn.feature_account_impl.domain.login.oidc.AppAuthOidcAuthService
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.repository.IPreviousAuthDataStorage
import com.torleno.islearn.feature_account_impl.repository.PreviousAuthDataStorage
import com.torleno.islearn.feature_account_impl.repository.ResetPasswordFeatureToggle
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFeatureToggle

import dagger.Binds
import dagger.Module

@Module
interface ILoginBinding {

    /**
     * This and the next two bindings share UserRepository as their implementation; whether they
     * receive the same instance depends on the scope declared on that class.
     */
    @Binds
    fun loginRepository(impl: UserRepository): ILoginRepository

    @Binds
    fun userRepository(impl: UserRepository): IUserRepository

    @Binds
    fun userProvider(impl: UserRepository): IUserProvider

    /**
     * Binds one interface to another, so IAccountNavigator itself needs a binding in the component
     * or this fails to resolve.
     */
    @Binds
    fun baseBackNavigator(impl: IAccountNavigator): IBaseBackNavigator

    /**
     * Injecting IOIDCAuthService yields AppAuthOidcAuthService, which must be constructible by
     * Dagger.
     */
    @Binds
    fun appAuthOidcAuthService(impl: AppAuthOidcAuthService): IOIDCAuthService

    @Binds
    fun previousAuthDataStorage(impl: PreviousAuthDataStorage): IPreviousAuthDataStorage

    @Binds
    fun resetPasswordFeatureToggle(impl: ResetPasswordFeatureToggle): IResetPasswordFeatureToggle
}
