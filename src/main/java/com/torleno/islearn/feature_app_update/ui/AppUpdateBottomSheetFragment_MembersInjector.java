/*
 * Dagger members injector for AppUpdateBottomSheetFragment: injectMembers takes an icon provider
 * from its Provider and writes it into the fragment's lateinit field, and the fragment's onCreate
 * triggers this through the component. Each call fetches a value from the provider anew.
 */
package com.torleno.islearn.feature_app_update.ui;

import com.torleno.islearn.coreui.ui.view.ILauncherIconProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdateBottomSheetFragment_MembersInjector implements MembersInjector<AppUpdateBottomSheetFragment> {
  private final Provider<ILauncherIconProvider> mLauncherIconProvider;

  public AppUpdateBottomSheetFragment_MembersInjector(
      Provider<ILauncherIconProvider> mLauncherIconProvider) {
    this.mLauncherIconProvider = mLauncherIconProvider;
  }

  public static MembersInjector<AppUpdateBottomSheetFragment> create(
      Provider<ILauncherIconProvider> mLauncherIconProvider) {
    return new AppUpdateBottomSheetFragment_MembersInjector(mLauncherIconProvider);
  }

  @Override
  public void injectMembers(AppUpdateBottomSheetFragment instance) {
    injectMLauncherIconProvider(instance, mLauncherIconProvider.get());
  }

  public static void injectMLauncherIconProvider(AppUpdateBottomSheetFragment instance,
      ILauncherIconProvider mLauncherIconProvider) {
    // Writes the field directly, so the field has to stay non-private on the fragment.
    instance.mLauncherIconProvider = mLauncherIconProvider;
  }
}
