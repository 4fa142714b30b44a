/*
 * Supplies `FolderOpenHelper` instances, taking the navigator from its provider on each `get()`.
 * Each helper holds its own request channel and open flag, so each call yields an independent
 * helper.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common;

import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderOpenHelper_Factory implements Factory<FolderOpenHelper> {
  private final Provider<IKnowledgeBaseNavigator> navigatorProvider;

  public FolderOpenHelper_Factory(Provider<IKnowledgeBaseNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FolderOpenHelper get() {
    return newInstance(navigatorProvider.get());
  }

  public static FolderOpenHelper_Factory create(Provider<IKnowledgeBaseNavigator> navigatorProvider) {
    return new FolderOpenHelper_Factory(navigatorProvider);
  }

  /**
   * Builds a helper from a navigator already in hand. Requests it receives are acted on only after
   * `startIn` has been called.
   */
  public static FolderOpenHelper newInstance(IKnowledgeBaseNavigator navigator) {
    return new FolderOpenHelper(navigator);
  }
}
