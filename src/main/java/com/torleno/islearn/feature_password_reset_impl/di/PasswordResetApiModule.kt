/*
 * A Dagger module that exposes the password reset component's public pieces to the graph that
 * installs it: the fragment provider, the link handler, the reset use case and the link error
 * stream.
 */
package com.torleno.islearn.feature_password_reset_impl.di

import com.torleno.islearn.feature_password_reset_api.IPasswordResetLinkErrorObservable
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFragmentProvider
import com.torleno.islearn.feature_password_reset_api.IResetPasswordLinkHandler
import com.torleno.islearn.feature_password_reset_api.IResetPasswordUseCase

import dagger.Module
import dagger.Provides

@Module
class PasswordResetApiModule() {

    @Provides
    fun getFragmentProvider(): IResetPasswordFragmentProvider = api.fragmentProvider

    @Provides
    fun getLinkHandler(): IResetPasswordLinkHandler = api.linkHandler

    @Provides
    fun getResetPasswordUseCase(): IResetPasswordUseCase = api.resetPasswordUseCase

    // The link handler also publishes link errors.
    @Provides
    fun getPasswordResetLinkErrorObservable(): IPasswordResetLinkErrorObservable =
        api.linkHandler as IPasswordResetLinkErrorObservable

    /**
     * This is a getter, not a stored field, so each provider call looks up
     * IPasswordResetComponent.get() when it is injected rather than when the module is built.
     */
    private val api: IPasswordResetComponent
        get() = IPasswordResetComponent.get()
}
