/*
 * Implements IKnowledgeBaseCommentsSourceFactory by passing the four call-time values (entityId,
 * open mode, token, sourceId) unchanged and in the same order to
 * KnowledgeBaseCommentsSource_Factory.get, which builds the KnowledgeBaseCommentsSource. Both
 * static methods wrap a single new instance in InstanceFactory, so the returned provider hands out
 * that same object on each get().
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.comments;

import com.torleno.islearn.feature_comments_api.CommentsOpenMode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IKnowledgeBaseCommentsSourceFactory_Impl implements IKnowledgeBaseCommentsSourceFactory {
  private final KnowledgeBaseCommentsSource_Factory delegateFactory;

  IKnowledgeBaseCommentsSourceFactory_Impl(KnowledgeBaseCommentsSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public KnowledgeBaseCommentsSource get(String entityId, CommentsOpenMode type, String token,
      String sourceId) {
    return delegateFactory.get(entityId, type, token, sourceId);
  }

  public static Provider<IKnowledgeBaseCommentsSourceFactory> create(
      KnowledgeBaseCommentsSource_Factory delegateFactory) {
    return InstanceFactory.create(new IKnowledgeBaseCommentsSourceFactory_Impl(delegateFactory));
  }

  /**
   * Same as create() but typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<IKnowledgeBaseCommentsSourceFactory> createFactoryProvider(
      KnowledgeBaseCommentsSource_Factory delegateFactory) {
    return InstanceFactory.create(new IKnowledgeBaseCommentsSourceFactory_Impl(delegateFactory));
  }
}
