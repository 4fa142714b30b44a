/*
 * Builds SummaryItemsMapper for Dagger from providers of the current-user source, the date mapper
 * and the comments source provider. get() pulls one instance from each on every call, in
 * constructor order, and passes them to newInstance, which calls the constructor; create only
 * wraps the providers in a new factory. Both item mapper factories take this mapper through a
 * provider, so each of their get() calls asks for a SummaryItemsMapper once.
 */
package com.torleno.islearn.feature_comments_impl.presentation.mapping;

import com.torleno.islearn.coreutils.DateMapper;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_comments_impl.presentation.CommentsSourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryItemsMapper_Factory implements Factory<SummaryItemsMapper> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<DateMapper> dateMapperProvider;

  private final Provider<CommentsSourceProvider> commentsSourceProviderProvider;

  public SummaryItemsMapper_Factory(Provider<IUserProvider> userProviderProvider, Provider<DateMapper> dateMapperProvider, Provider<CommentsSourceProvider> commentsSourceProviderProvider) {
    this.userProviderProvider = userProviderProvider;
    this.dateMapperProvider = dateMapperProvider;
    this.commentsSourceProviderProvider = commentsSourceProviderProvider;
  }

  @Override
  public SummaryItemsMapper get() {
    return newInstance(userProviderProvider.get(), dateMapperProvider.get(), commentsSourceProviderProvider.get());
  }

  public static SummaryItemsMapper_Factory create(Provider<IUserProvider> userProviderProvider, Provider<DateMapper> dateMapperProvider, Provider<CommentsSourceProvider> commentsSourceProviderProvider) {
    return new SummaryItemsMapper_Factory(userProviderProvider, dateMapperProvider, commentsSourceProviderProvider);
  }

  public static SummaryItemsMapper newInstance(IUserProvider userProvider, DateMapper dateMapper, CommentsSourceProvider commentsSourceProvider) {
    return new SummaryItemsMapper(userProvider, dateMapper, commentsSourceProvider);
  }
}
