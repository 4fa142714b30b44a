/*
 * Gives the phone code confirmation fragment its view model, scoped to the fragment itself and
 * built through the component's phoneCodeConfirmationViewModelFactory. Because the provider reuses
 * a stored instance, the two Serializable arguments and the timer start-up matter only the first
 * time.
 */
package com.torleno.islearn.feature_account_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleno.islearn.feature_account_impl.presentation.login.phone.CodeConfirmationViewModel
import com.torleno.islearn.feature_account_impl.ui.login.twoFactor.CodeFromPhoneConfirmationFragment
import java.io.Serializable

fun CodeFromPhoneConfirmationFragment.getViewModel(
    argAuthSettings: Serializable?,
    argLoginData: Serializable?,
): CodeConfirmationViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ILoginComponent.get().phoneCodeConfirmationViewModelFactory
                .get(argAuthSettings, argLoginData) as T
        }
    }

    return ViewModelProvider(this, factory).get(CodeConfirmationViewModel::class.java)
}
