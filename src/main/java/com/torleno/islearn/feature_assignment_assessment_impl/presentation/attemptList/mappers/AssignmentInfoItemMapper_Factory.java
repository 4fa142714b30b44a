/*
 * Dagger factory for AssignmentInfoItemMapper, which needs a Context and the shared
 * AttachmentItemMapper. It keeps a provider for each and resolves both on every get().
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.mappers;

import android.content.Context;
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.AttachmentItemMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AssignmentInfoItemMapper_Factory implements Factory<AssignmentInfoItemMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<AttachmentItemMapper> attachmentItemMapperProvider;

  public AssignmentInfoItemMapper_Factory(Provider<Context> contextProvider, Provider<AttachmentItemMapper> attachmentItemMapperProvider) {
    this.contextProvider = contextProvider;
    this.attachmentItemMapperProvider = attachmentItemMapperProvider;
  }

  @Override
  public AssignmentInfoItemMapper get() {
    // Resolution follows the constructor order: the context first, then the attachment mapper.
    return newInstance(contextProvider.get(), attachmentItemMapperProvider.get());
  }

  /**
   * create() takes providers, newInstance() takes ready instances, and both lead to the same kind
   * of mapper.
   */
  public static AssignmentInfoItemMapper_Factory create(Provider<Context> contextProvider, Provider<AttachmentItemMapper> attachmentItemMapperProvider) {
    return new AssignmentInfoItemMapper_Factory(contextProvider, attachmentItemMapperProvider);
  }

  public static AssignmentInfoItemMapper newInstance(Context context, AttachmentItemMapper attachmentItemMapper) {
    return new AssignmentInfoItemMapper(context, attachmentItemMapper);
  }
}
