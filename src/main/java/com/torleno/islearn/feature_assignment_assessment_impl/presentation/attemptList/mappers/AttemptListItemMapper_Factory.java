/*
 * Dagger factory for AttemptListItemMapper, the mapper the attempt list reducer uses to turn
 * attempts into list items. It holds providers for a Context, the shared AttachmentItemMapper and
 * the account's IUserProvider. Each get() resolves all three in constructor order and builds a new
 * mapper.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers;

import android.content.Context;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.AttachmentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttemptListItemMapper_Factory implements Factory<AttemptListItemMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<AttachmentItemMapper> attachmentItemMapperProvider;

  /**
   * Unlike AssignmentInfoItemMapper, this mapper also receives the account's user provider.
   */
  private final Provider<IUserProvider> userProviderProvider;

  public AttemptListItemMapper_Factory(Provider<Context> contextProvider, Provider<AttachmentItemMapper> attachmentItemMapperProvider, Provider<IUserProvider> userProviderProvider) {
    this.contextProvider = contextProvider;
    this.attachmentItemMapperProvider = attachmentItemMapperProvider;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public AttemptListItemMapper get() {
    // Every parameter type differs, so a misordered argument fails to compile.
    return newInstance(contextProvider.get(), attachmentItemMapperProvider.get(), userProviderProvider.get());
  }

  public static AttemptListItemMapper_Factory create(Provider<Context> contextProvider, Provider<AttachmentItemMapper> attachmentItemMapperProvider, Provider<IUserProvider> userProviderProvider) {
    return new AttemptListItemMapper_Factory(contextProvider, attachmentItemMapperProvider, userProviderProvider);
  }

  /**
   * Static constructor for ready dependencies; create() is its provider-based counterpart.
   */
  public static AttemptListItemMapper newInstance(Context context, AttachmentItemMapper attachmentItemMapper, IUserProvider userProvider) {
    return new AttemptListItemMapper(context, attachmentItemMapper, userProvider);
  }
}
