/*
 * Fills BaseErrorFragment's navigator field, which the fragment does not receive through its
 * constructor. injectMembers resolves the provider on every call and writes the result straight
 * into the field.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui;

import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseErrorFragment_MembersInjector implements MembersInjector<BaseErrorFragment> {
  private final Provider<IKnowledgeBaseNavigator> navigatorProvider;

  public BaseErrorFragment_MembersInjector(Provider<IKnowledgeBaseNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseErrorFragment> create(Provider<IKnowledgeBaseNavigator> navigatorProvider) {
    return new BaseErrorFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseErrorFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(BaseErrorFragment instance, IKnowledgeBaseNavigator navigator) {
    // The direct write works because a Kotlin lateinit property exposes its backing field with the
    // setter's visibility.
    instance.navigator = navigator;
  }
}
