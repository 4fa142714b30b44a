/*
 * Builds CalendarSyncExecutor from five calendar sync use cases: the calendar list, the sync link,
 * the tutorial link, the more-info link and the link to the calendar's own site. Each get call
 * takes one of each from its Provider and passes them to newInstance, which calls the constructor
 * in that same order. create wraps the five Providers for the component.
 */
package com.torleno.islearn.feature_calendar_sync_impl.presentation;

import com.torleno.islearn.feature_calendar_sync_impl.domain.GetCalendarLinkUseCase;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetCalendarListUseCase;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetInstructionLinkUseCase;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetMoreInfoLinkUseCase;
import com.torleno.islearn.feature_calendar_sync_impl.domain.GetSyncLinkUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CalendarSyncExecutor_Factory implements Factory<CalendarSyncExecutor> {
  /**
   * There is one Provider per use case, kept so that each get call asks for fresh values.
   */
  private final Provider<GetCalendarListUseCase> getCalendarListProvider;

  private final Provider<GetSyncLinkUseCase> getSyncLinkProvider;

  private final Provider<GetInstructionLinkUseCase> getInstructionLinkProvider;

  private final Provider<GetMoreInfoLinkUseCase> getMoreInfoLinkProvider;

  private final Provider<GetCalendarLinkUseCase> getCalendarLinkProvider;

  public CalendarSyncExecutor_Factory(Provider<GetCalendarListUseCase> getCalendarListProvider,
      Provider<GetSyncLinkUseCase> getSyncLinkProvider,
      Provider<GetInstructionLinkUseCase> getInstructionLinkProvider,
      Provider<GetMoreInfoLinkUseCase> getMoreInfoLinkProvider,
      Provider<GetCalendarLinkUseCase> getCalendarLinkProvider) {
    this.getCalendarListProvider = getCalendarListProvider;
    this.getSyncLinkProvider = getSyncLinkProvider;
    this.getInstructionLinkProvider = getInstructionLinkProvider;
    this.getMoreInfoLinkProvider = getMoreInfoLinkProvider;
    this.getCalendarLinkProvider = getCalendarLinkProvider;
  }

  @Override
  public CalendarSyncExecutor get() {
    // The argument order is list, sync link, instruction link, more info, calendar link. The five
    // types all differ, so a mismatch fails to compile rather than swapping silently.
    return newInstance(getCalendarListProvider.get(), getSyncLinkProvider.get(), getInstructionLinkProvider.get(), getMoreInfoLinkProvider.get(), getCalendarLinkProvider.get());
  }

  public static CalendarSyncExecutor_Factory create(Provider<GetCalendarListUseCase> getCalendarListProvider,
      Provider<GetSyncLinkUseCase> getSyncLinkProvider,
      Provider<GetInstructionLinkUseCase> getInstructionLinkProvider,
      Provider<GetMoreInfoLinkUseCase> getMoreInfoLinkProvider,
      Provider<GetCalendarLinkUseCase> getCalendarLinkProvider) {
    return new CalendarSyncExecutor_Factory(getCalendarListProvider, getSyncLinkProvider, getInstructionLinkProvider, getMoreInfoLinkProvider, getCalendarLinkProvider);
  }

  /**
   * Usable without Providers, for example when the component already holds the use cases.
   */
  public static CalendarSyncExecutor newInstance(GetCalendarListUseCase getCalendarList, GetSyncLinkUseCase getSyncLink, GetInstructionLinkUseCase getInstructionLink, GetMoreInfoLinkUseCase getMoreInfoLink, GetCalendarLinkUseCase getCalendarLink) {
    return new CalendarSyncExecutor(getCalendarList, getSyncLink, getInstructionLink, getMoreInfoLink, getCalendarLink);
  }
}
