/*
 * Creates BadgesViewModelFactory objects for Dagger. It stores three providers: a Context, a
 * StringPreparer and an IAchievementsNavigator. get() resolves all three and hands them in that
 * order to newInstance, which calls the constructor. create mirrors the constructor, so the
 * factory can be built without new.
 */
package com.torleno.islearn.achievements.di;

import android.content.Context;

import com.torleno.islearn.achievements.navigation.IAchievementsNavigator;
import com.torleno.islearn.achievements.utils.StringPreparer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesViewModelFactory_Factory implements Factory<BadgesViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<StringPreparer> stringPreparerProvider;

  private final Provider<IAchievementsNavigator> navigatorProvider;

  public BadgesViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<StringPreparer> stringPreparerProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.stringPreparerProvider = stringPreparerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Every call constructs a new BadgesViewModelFactory. The providers are resolved left to right,
   * so the Context is fetched before the StringPreparer and the navigator.
   */
  @Override
  public BadgesViewModelFactory get() {
    return newInstance(contextProvider.get(), stringPreparerProvider.get(), navigatorProvider.get());
  }

  public static BadgesViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<StringPreparer> stringPreparerProvider,
      Provider<IAchievementsNavigator> navigatorProvider) {
    return new BadgesViewModelFactory_Factory(contextProvider, stringPreparerProvider, navigatorProvider);
  }

  public static BadgesViewModelFactory newInstance(Context context, StringPreparer stringPreparer,
      IAchievementsNavigator navigator) {
    return new BadgesViewModelFactory(context, stringPreparer, navigator);
  }
}
