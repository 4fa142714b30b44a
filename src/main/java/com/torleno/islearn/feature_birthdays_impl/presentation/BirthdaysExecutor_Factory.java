/*
 * Builds BirthdaysExecutor instances for Dagger from five providers: the get, refresh and
 * mark-as-viewed birthday use cases, the read-report use case and the navigator. The constructor
 * and create only keep the providers, so nothing is resolved when the factory is built. get() asks
 * each provider for a value and passes the five to newInstance. newInstance calls the executor's
 * constructor directly, so code that already holds the dependencies can build an executor without
 * any providers.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation;

import com.torleno.islearn.feature_birthdays_impl.domain.GetBirthdaysUseCase;
import com.torleno.islearn.feature_birthdays_impl.domain.MarkAsViewedUseCase;
import com.torleno.islearn.feature_birthdays_impl.domain.RefreshBirthdaysUseCase;
import com.torleno.islearn.feature_birthdays_impl.domain.SendReadBirthdaysUseCase;
import com.torleno.islearn.feature_birthdays_impl.navigation.IBirthdaysNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdaysExecutor_Factory implements Factory<BirthdaysExecutor> {
  private final Provider<GetBirthdaysUseCase> getBirthdaysProvider;

  private final Provider<RefreshBirthdaysUseCase> refreshBirthdaysProvider;

  private final Provider<MarkAsViewedUseCase> markAsViewedProvider;

  private final Provider<SendReadBirthdaysUseCase> sendReadBirthdaysProvider;

  private final Provider<IBirthdaysNavigator> navigatorProvider;

  public BirthdaysExecutor_Factory(Provider<GetBirthdaysUseCase> getBirthdaysProvider, Provider<RefreshBirthdaysUseCase> refreshBirthdaysProvider, Provider<MarkAsViewedUseCase> markAsViewedProvider, Provider<SendReadBirthdaysUseCase> sendReadBirthdaysProvider, Provider<IBirthdaysNavigator> navigatorProvider) {
    this.getBirthdaysProvider = getBirthdaysProvider;
    this.refreshBirthdaysProvider = refreshBirthdaysProvider;
    this.markAsViewedProvider = markAsViewedProvider;
    this.sendReadBirthdaysProvider = sendReadBirthdaysProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BirthdaysExecutor get() {
    // Each call of get() asks every provider again. Whether two executors share a use case
    // therefore depends on how those providers are bound, not on this class. The arguments follow
    // the constructor's order, and since all five types differ, a swap would not compile.
    return newInstance(getBirthdaysProvider.get(), refreshBirthdaysProvider.get(), markAsViewedProvider.get(), sendReadBirthdaysProvider.get(), navigatorProvider.get());
  }

  public static BirthdaysExecutor_Factory create(Provider<GetBirthdaysUseCase> getBirthdaysProvider, Provider<RefreshBirthdaysUseCase> refreshBirthdaysProvider, Provider<MarkAsViewedUseCase> markAsViewedProvider, Provider<SendReadBirthdaysUseCase> sendReadBirthdaysProvider, Provider<IBirthdaysNavigator> navigatorProvider) {
    return new BirthdaysExecutor_Factory(getBirthdaysProvider, refreshBirthdaysProvider, markAsViewedProvider, sendReadBirthdaysProvider, navigatorProvider);
  }

  public static BirthdaysExecutor newInstance(GetBirthdaysUseCase getBirthdays, RefreshBirthdaysUseCase refreshBirthdays, MarkAsViewedUseCase markAsViewed, SendReadBirthdaysUseCase sendReadBirthdays, IBirthdaysNavigator navigator) {
    return new BirthdaysExecutor(getBirthdays, refreshBirthdays, markAsViewed, sendReadBirthdays, navigator);
  }
}
