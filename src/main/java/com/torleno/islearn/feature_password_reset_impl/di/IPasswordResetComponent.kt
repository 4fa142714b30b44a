/*
 * Dagger component of the password reset feature, kept in one static field. init must run before
 * get, which otherwise throws NeedInitializeDaggerComponentException; a later init replaces the
 * component and with it every FeatureScope instance.
 */
package com.torleno.islearn.feature_password_reset_impl.di

import com.torleno.islearn.feature_password_reset_impl.domain.ResetPasswordLinkHandler
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.ResetPasswordUseCase
import com.torleno.islearn.feature_password_reset_impl.ui.ResetPasswordFragmentProvider
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IResetPasswordDependencies::class],
    modules = [ResetPasswordModule::class]
)
internal interface IPasswordResetComponent {
    val viewModelFactory: MultiViewModelFactory
    val fragmentProvider: ResetPasswordFragmentProvider
    val linkHandler: ResetPasswordLinkHandler
    val resetPasswordUseCase: ResetPasswordUseCase

    companion object {
        /**
         * Plain var with no locking; null until init has run.
         */
        private var mComponent: IPasswordResetComponent? = null

        fun init(dependencies: IResetPasswordDependencies) {
            mComponent = DaggerIPasswordResetComponent.builder()
                .iResetPasswordDependencies(dependencies)
                .build()
        }

        /**
         * Returns the same component on every call until init runs again.
         */
        fun get(): IPasswordResetComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
