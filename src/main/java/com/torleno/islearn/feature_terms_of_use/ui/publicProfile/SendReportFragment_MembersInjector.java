/*
 * Fills SendReportFragment's mApplicationContext field. injectMembers takes a fresh Context from
 * the provider on each call and passes it to injectMApplicationContext, which assigns the field
 * directly. The static method also lets a component set the field with a Context it already holds.
 */
package com.torleno.islearn.feature_terms_of_use.ui.publicProfile;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendReportFragment_MembersInjector implements MembersInjector<SendReportFragment> {
  private final Provider<Context> mApplicationContextProvider;

  public SendReportFragment_MembersInjector(Provider<Context> mApplicationContextProvider) {
    this.mApplicationContextProvider = mApplicationContextProvider;
  }

  public static MembersInjector<SendReportFragment> create(Provider<Context> mApplicationContextProvider) {
    return new SendReportFragment_MembersInjector(mApplicationContextProvider);
  }

  @Override
  public void injectMembers(SendReportFragment instance) {
    injectMApplicationContext(instance, mApplicationContextProvider.get());
  }

  public static void injectMApplicationContext(SendReportFragment instance, Context mApplicationContext) {
    instance.mApplicationContext = mApplicationContext;
  }
}
