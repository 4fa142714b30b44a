/*
 * Builds KnowledgeBaseCommentsSource objects. The material id, open mode, token and sourceId come
 * from the caller on each get, and only the gateway comes from a provider.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.comments;

import com.torleno.islearn.feature_comments_api.CommentsOpenMode;
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.CommentsGateway;

import javax.inject.Provider;

public final class KnowledgeBaseCommentsSource_Factory {
  private final Provider<CommentsGateway> gatewayProvider;

  public KnowledgeBaseCommentsSource_Factory(Provider<CommentsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  public KnowledgeBaseCommentsSource get(String entityId, CommentsOpenMode openMode, String token,
      String sourceId) {
    // The gateway provider is read on every call. A null token or sourceId leaves the source with
    // no comment to show first.
    return newInstance(entityId, openMode, token, sourceId, gatewayProvider.get());
  }

  public static KnowledgeBaseCommentsSource_Factory create(
      Provider<CommentsGateway> gatewayProvider) {
    return new KnowledgeBaseCommentsSource_Factory(gatewayProvider);
  }

  public static KnowledgeBaseCommentsSource newInstance(String entityId, CommentsOpenMode openMode,
      String token, String sourceId, CommentsGateway gateway) {
    return new KnowledgeBaseCommentsSource(entityId, openMode, token, sourceId, gateway);
  }
}
