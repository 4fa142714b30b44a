/*
 * Creates ComplaintViewModel objects from four providers: an initial ComplaintState, the
 * save-complaint use case, the content-complaint settings and a navigator. get() resolves all four
 * at call time and passes them to newInstance, which invokes the constructor, so every call
 * produces a separate view model. The static create and newInstance mirror the constructor for
 * components that wire the factory or the object themselves.
 */
package com.torleno.islearn.feature_terms_of_use.presentation.complaint;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings;
import com.torleno.islearn.feature_terms_of_use.domain.SaveComplaintUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintViewModel_Factory implements Factory<ComplaintViewModel> {
  /**
   * The starting state also comes from a provider, so each new view model receives whatever
   * ComplaintState that provider returns at creation time.
   */
  private final Provider<ComplaintState> initialStateProvider;

  private final Provider<SaveComplaintUseCase> saveComplaintProvider;

  private final Provider<IContentComplaintSettings> complaintSettingsProvider;

  private final Provider<IBaseNavigator> navigatorProvider;

  public ComplaintViewModel_Factory(Provider<ComplaintState> initialStateProvider,
      Provider<SaveComplaintUseCase> saveComplaintProvider,
      Provider<IContentComplaintSettings> complaintSettingsProvider,
      Provider<IBaseNavigator> navigatorProvider) {
    this.initialStateProvider = initialStateProvider;
    this.saveComplaintProvider = saveComplaintProvider;
    this.complaintSettingsProvider = complaintSettingsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ComplaintViewModel get() {
    // The providers' get() calls run left to right, matching the constructor's parameter order.
    return newInstance(initialStateProvider.get(), saveComplaintProvider.get(), complaintSettingsProvider.get(), navigatorProvider.get());
  }

  public static ComplaintViewModel_Factory create(
      Provider<ComplaintState> initialStateProvider,
      Provider<SaveComplaintUseCase> saveComplaintProvider,
      Provider<IContentComplaintSettings> complaintSettingsProvider,
      Provider<IBaseNavigator> navigatorProvider) {
    return new ComplaintViewModel_Factory(initialStateProvider, saveComplaintProvider, complaintSettingsProvider, navigatorProvider);
  }

  public static ComplaintViewModel newInstance(ComplaintState initialState,
      SaveComplaintUseCase saveComplaint, IContentComplaintSettings complaintSettings,
      IBaseNavigator navigator) {
    return new ComplaintViewModel(initialState, saveComplaint, complaintSettings, navigator);
  }
}
