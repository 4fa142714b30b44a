/*
 * Extension functions that give login fragments their SSO and Yandex ID view models through
 * ViewModelProvider. Each one builds a throwaway NewInstanceFactory whose create ignores
 * modelClass and returns one concrete model. It then asks the provider for that class on a chosen
 * owner: the fragment itself, or its parent fragment, so that a child and its host share one
 * instance. The provider calls the factory only when the owner's store has no instance of that
 * class yet, so arguments such as an account URL take effect on first creation only.
 */
package com.torleno.islearn.feature_account_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.yandexId.LoginByYandexIdViewModel
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginFragment
import com.torleno.islearn.feature_account_impl.ui.login.sso.LoginBySSOInClassicAuthFlowFragment
import com.torleno.islearn.feature_account_impl.ui.login.yandexId.LoginByYandexIdAuthFlowFragment
import com.torleno.islearn.feature_account_impl.ui.urlInit.UrlInitFragment

/**
 * Scoped to this LoginFragment; settings.accountUrl is read only when the provider actually has to
 * create the model, so a later call with other settings gets the earlier instance.
 */
fun LoginFragment.getLoginBySSOViewModel(settings: LoginSettings): LoginBySSOViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast to T holds because the only request made through this factory is
            // for LoginBySSOViewModel.
            return ILoginComponent.get().loginBySSOViewModelFactory.get(settings.accountUrl) as T
        }
    }
    return ViewModelProvider(this, factory).get(LoginBySSOViewModel::class.java)
}

/**
 * Returns null when this fragment has no parent fragment. Otherwise the model lives in the
 * parent's store, so it is the same instance the parent gets when it asks for LoginBySSOViewModel.
 */
fun LoginBySSOInClassicAuthFlowFragment.getViewModel(accountUrl: String): LoginBySSOViewModel? {
    val fragment = this.parentFragment

    return if (fragment != null) {
        val factory = object : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ILoginComponent.get().loginBySSOViewModelFactory.get(accountUrl) as T
            }
        }
        ViewModelProvider(fragment, factory).get(LoginBySSOViewModel::class.java)
    } else {
        null
    }
}

fun LoginFragment.getLoginByYandexIdViewModel(): LoginByYandexIdViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginByYandexIdViewModel() as T
        }
    }
    return ViewModelProvider(this, factory).get(LoginByYandexIdViewModel::class.java)
}

fun UrlInitFragment.getLoginByYandexIdViewModel(): LoginByYandexIdViewModel {
    val factory = object : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginByYandexIdViewModel() as T
        }
    }
    return ViewModelProvider(this, factory).get(LoginByYandexIdViewModel::class.java)
}

/**
 * isSSOAuthFlow picks between two branches that both scope a new or cached model to the parent
 * fragment; the result stays null when there is no parent.
 */
fun LoginByYandexIdAuthFlowFragment.getViewModel(isSSOAuthFlow: Boolean): LoginByYandexIdViewModel? {
    var viewModel: LoginByYandexIdViewModel? = null
    if (isSSOAuthFlow) {
        val fragment = this.parentFragment
        if (fragment != null) {
            val factory = object : ViewModelProvider.NewInstanceFactory() {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return LoginByYandexIdViewModel() as T
                }
            }
            viewModel = ViewModelProvider(fragment, factory).get(LoginByYandexIdViewModel::class.java)
        }
    } else {
        val fragment = this.parentFragment
        if (fragment != null) {
            val factory = object : ViewModelProvider.NewInstanceFactory() {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return LoginByYandexIdViewModel() as T
                }
            }
            viewModel = ViewModelProvider(fragment, factory).get(LoginByYandexIdViewModel::class.java)
        }
    }

    return viewModel
}
