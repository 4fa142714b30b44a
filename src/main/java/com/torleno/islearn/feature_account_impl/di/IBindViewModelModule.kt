/*
 * Dagger module that puts three ViewModel implementations into a map keyed by their class, so a
 * component can inject a Map from ViewModel class to a provider of it.
 */
package com.torleno.islearn.feature_account_impl.di

import androidx.lifecycle.ViewModel

import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.LoginViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOInSSOAuthFlowViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ispring.islearn.core_dagger2.ViewModelKey

/**
 * An interface because Binds methods need no body; internal keeps it within this Kotlin module.
 */
@Module
internal interface IBindViewModelModule {

    /**
     * Binds adds no code of its own; Dagger passes the injected LoginViewModel through as this map
     * entry's value.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    fun loginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UrlInitViewModel::class)
    fun urlInitViewModel(viewModel: UrlInitViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginBySSOInSSOAuthFlowViewModel::class)
    fun loginBySSOInSSOAuthFlowViewModel(viewModel: LoginBySSOInSSOAuthFlowViewModel): ViewModel
}
