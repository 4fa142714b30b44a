/*
 * Builds UserFieldFormatter instances for Dagger from a DateTypeProvider, an IAppLanguageProvider
 * and an Android Context. create stores the three providers once. Each get() asks all three
 * providers and passes the results to newInstance in constructor order. Each get() constructs a
 * new formatter.
 */
package com.torleno.islearn.feature_account_impl.utils;

import android.content.Context;

import com.torleno.islearn.corefeature.IAppLanguageProvider;
import com.torleno.islearn.coreutils.time.DateTypeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFieldFormatter_Factory implements Factory<UserFieldFormatter> {
  private final Provider<DateTypeProvider> dateTypeProvider;

  private final Provider<IAppLanguageProvider> appLanguageProvider;

  private final Provider<Context> contextProvider;

  public UserFieldFormatter_Factory(Provider<DateTypeProvider> dateTypeProvider,
      Provider<IAppLanguageProvider> appLanguageProvider, Provider<Context> contextProvider) {
    this.dateTypeProvider = dateTypeProvider;
    this.appLanguageProvider = appLanguageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserFieldFormatter get() {
    return newInstance(dateTypeProvider.get(), appLanguageProvider.get(), contextProvider.get());
  }

  public static UserFieldFormatter_Factory create(Provider<DateTypeProvider> dateTypeProvider,
      Provider<IAppLanguageProvider> appLanguageProvider, Provider<Context> contextProvider) {
    return new UserFieldFormatter_Factory(dateTypeProvider, appLanguageProvider, contextProvider);
  }

  /**
   * The argument order must match the UserFieldFormatter constructor: date type, then language,
   * then context.
   */
  public static UserFieldFormatter newInstance(DateTypeProvider dateTypeProvider,
      IAppLanguageProvider appLanguageProvider, Context context) {
    return new UserFieldFormatter(dateTypeProvider, appLanguageProvider, context);
  }
}
