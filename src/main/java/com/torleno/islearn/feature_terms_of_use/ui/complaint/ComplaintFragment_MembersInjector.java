/*
 * Fills ComplaintFragment's mApplicationContext field. injectMembers takes a fresh Context from
 * the provider on each call and passes it to injectMApplicationContext, which assigns the field
 * directly.
 */
package com.torleno.islearn.feature_terms_of_use.ui.complaint;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintFragment_MembersInjector implements MembersInjector<ComplaintFragment> {
  private final Provider<Context> mApplicationContextProvider;

  public ComplaintFragment_MembersInjector(Provider<Context> mApplicationContextProvider) {
    this.mApplicationContextProvider = mApplicationContextProvider;
  }

  public static MembersInjector<ComplaintFragment> create(Provider<Context> mApplicationContextProvider) {
    return new ComplaintFragment_MembersInjector(mApplicationContextProvider);
  }

  @Override
  public void injectMembers(ComplaintFragment instance) {
    injectMApplicationContext(instance, mApplicationContextProvider.get());
  }

  /**
   * Lets a component set the field with a Context it already holds, without going through a
   * provider.
   */
  public static void injectMApplicationContext(ComplaintFragment instance, Context mApplicationContext) {
    instance.mApplicationContext = mApplicationContext;
  }
}
