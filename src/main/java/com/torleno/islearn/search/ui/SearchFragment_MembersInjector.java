/*
 * Sets the knowledge-base search fragment provider field on a SearchFragment from a Dagger
 * provider. The constructor and create only keep the provider. injectMembers takes a value from it
 * and passes it to the static setter, which writes the field directly.
 */
package com.torleno.islearn.search.ui;

import com.torleno.islearn.feature_knowledge_base_api.IKnowledgeBaseSearchFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<IKnowledgeBaseSearchFragmentProvider> knowledgeBaseSearchFragmentProviderProvider;

  public SearchFragment_MembersInjector(Provider<IKnowledgeBaseSearchFragmentProvider> knowledgeBaseSearchFragmentProviderProvider) {
    this.knowledgeBaseSearchFragmentProviderProvider = knowledgeBaseSearchFragmentProviderProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<IKnowledgeBaseSearchFragmentProvider> knowledgeBaseSearchFragmentProviderProvider) {
    return new SearchFragment_MembersInjector(knowledgeBaseSearchFragmentProviderProvider);
  }

  /**
   * A new value is requested on every call; whether it is a shared instance depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    injectKnowledgeBaseSearchFragmentProvider(instance, knowledgeBaseSearchFragmentProviderProvider.get());
  }

  public static void injectKnowledgeBaseSearchFragmentProvider(SearchFragment instance, IKnowledgeBaseSearchFragmentProvider knowledgeBaseSearchFragmentProvider) {
    instance.knowledgeBaseSearchFragmentProvider = knowledgeBaseSearchFragmentProvider;
  }
}
