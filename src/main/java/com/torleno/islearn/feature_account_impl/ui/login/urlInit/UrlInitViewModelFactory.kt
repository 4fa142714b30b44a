/*
 * Builds the view model for the URL-entry login screen through a ViewModelProvider factory that
 * wires its use cases from LoginDiCompanion. One LoginByOidcUseCase instance is shared by the OIDC
 * auth service and the view model. The provider calls create only when no retained instance
 * exists, so construction and loadData run once per view model lifetime rather than on every call.
 */
package com.torleno.islearn.feature_account_impl.ui.login.urlInit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.feature_account_impl.di.LoginDiCompanion
import com.torleno.islearn.feature_account_impl.domain.login.init.InitializeUrlUseCase
import com.torleno.islearn.feature_account_impl.domain.login.oidc.AppAuthOidcAuthService
import com.torleno.islearn.feature_account_impl.domain.login.oidc.LoginByOidcUseCase
import com.torleno.islearn.feature_account_impl.repository.FirebaseUrlDescriptionExperiment
import com.torleno.islearn.feature_account_impl.repository.PreferencesPreviousAccountUrlsRepository

/**
 * startError and isTaskRoot are read only when a new view model is created; if a retained one is
 * returned, the values passed on this call are not applied.
 */
internal fun UrlInitActivity.getViewModel(startError: StartError): UrlInitViewModel {
	val viewModel: UrlInitViewModel = ViewModelProviders.of(
		this,
		object : ViewModelProvider.Factory {
			override fun <T : ViewModel?> create(modelClass: Class<T>): T {
				// The same instance goes to AppAuthOidcAuthService and to UrlInitViewModel below.
				val lbouc = LoginByOidcUseCase(
					LoginDiCompanion.loginRepository,
					LoginDiCompanion.applyAccountUseCase,
					LoginDiCompanion.analyticsLogger
				)
				val service = AppAuthOidcAuthService(
					LoginDiCompanion.applicationContext,
					lbouc
				)
				val iuuc = InitializeUrlUseCase(
					LoginDiCompanion.accountRepository,
					LoginDiCompanion.loginRepository,
					service,
					LoginDiCompanion.analyticsLogger,
					LoginDiCompanion.updateSupportedVersionsUseCase
				)
				val viewModel = UrlInitViewModel(
					startError,
					this@getViewModel.isTaskRoot,
					ErrorStrings(this@getViewModel.resources),
					LoginDiCompanion.urlInitNavigator,
					iuuc,
					lbouc,
					PreferencesPreviousAccountUrlsRepository(LoginDiCompanion.applicationContext),
					LoginDiCompanion.analyticsLogger,
					FirebaseUrlDescriptionExperiment()
				)
				// Data loading starts here, before the provider stores and returns the instance.
				viewModel.loadData()
				// modelClass is not consulted; this factory always builds a UrlInitViewModel.
				return viewModel as T
			}
		}
	).get(UrlInitViewModel::class.java)

	return viewModel
}
