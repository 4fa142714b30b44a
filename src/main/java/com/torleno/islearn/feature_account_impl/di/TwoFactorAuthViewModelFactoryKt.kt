/*
 * Same wiring for the two-factor screen: the fragment-scoped view model comes from
 * twoFactorCodeConfirmationViewModelFactory. This CodeConfirmationViewModel is the twoFactor
 * package's class, separate from the phone one, and the arguments count only when the provider has
 * no stored instance.
 */
package com.torleno.islearn.feature_account_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleno.islearn.feature_account_impl.presentation.login.twoFactor.CodeConfirmationViewModel
import com.torleno.islearn.feature_account_impl.ui.login.twoFactor.CodeBy2FAConfirmationFragment
import java.io.Serializable

fun CodeBy2FAConfirmationFragment.getViewModel(
    argAuthSettings: Serializable?,
    argLoginData: Serializable?,
): CodeConfirmationViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ILoginComponent.get().twoFactorCodeConfirmationViewModelFactory
                .get(argAuthSettings, argLoginData) as T
        }
    }

    return ViewModelProvider(this, factory).get(CodeConfirmationViewModel::class.java)
}
