/*
 * Copies a Glide RequestManager into a CalendarFragment's requestManager field: injectMembers
 * pulls one from the stored Provider on each call and passes it to the static setter.
 */
package com.torleno.islearn.feature_calendar_sync_impl.ui;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<RequestManager> requestManagerProvider;

  public CalendarFragment_MembersInjector(Provider<RequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<RequestManager> requestManagerProvider) {
    return new CalendarFragment_MembersInjector(requestManagerProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // get() runs once per injection, so whether fragments share one RequestManager depends on the
    // Provider passed to the constructor.
    injectRequestManager(instance, requestManagerProvider.get());
  }

  public static void injectRequestManager(CalendarFragment instance,
      RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
