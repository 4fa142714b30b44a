/*
 * Dagger members injector for AboutAppFragment that holds providers for the launcher icon provider
 * and the terms-of-use string provider. injectMembers asks each provider once and assigns the
 * result straight to the fragment's fields. The static inject methods each set one field and need
 * no injector instance.
 */
package com.torleno.islearn.settings.ui.aboutApp;

import com.torleno.islearn.coreui.ui.view.ILauncherIconProvider;
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
  private final Provider<ILauncherIconProvider> mLauncherIconProvider;

  private final Provider<ITermsOfUseStringProvider> stringProvider;

  public AboutAppFragment_MembersInjector(Provider<ILauncherIconProvider> mLauncherIconProvider,
      Provider<ITermsOfUseStringProvider> stringProvider) {
    this.mLauncherIconProvider = mLauncherIconProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<AboutAppFragment> create(
      Provider<ILauncherIconProvider> mLauncherIconProvider,
      Provider<ITermsOfUseStringProvider> stringProvider) {
    return new AboutAppFragment_MembersInjector(mLauncherIconProvider, stringProvider);
  }

  @Override
  public void injectMembers(AboutAppFragment instance) {
    injectMLauncherIconProvider(instance, mLauncherIconProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectMLauncherIconProvider(AboutAppFragment instance,
      ILauncherIconProvider mLauncherIconProvider) {
    // Writing the field directly works because a Kotlin lateinit property exposes its backing
    // field.
    instance.mLauncherIconProvider = mLauncherIconProvider;
  }

  public static void injectStringProvider(AboutAppFragment instance,
      ITermsOfUseStringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
