/*
 * Dagger members injector for EventsListFragment. It holds a Provider of
 * ICalendarSyncFragmentProvider, and on each injectMembers call it asks that provider for an
 * instance and writes it into the fragment's calendarSyncFragmentProvider field. The static inject
 * method does the same write with a value the caller supplies.
 */
package com.torleno.islearn.feature_events_impl.ui.list;

import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncFragmentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsListFragment_MembersInjector
        implements MembersInjector<EventsListFragment>
{
    private final Provider<ICalendarSyncFragmentProvider> calendarSyncFragmentProvider;

    public EventsListFragment_MembersInjector(Provider<ICalendarSyncFragmentProvider> calendarSyncFragmentProvider)
    {
        this.calendarSyncFragmentProvider = calendarSyncFragmentProvider;
    }

    public static MembersInjector<EventsListFragment> create(
            Provider<ICalendarSyncFragmentProvider> calendarSyncFragmentProvider)
    {
        return new EventsListFragment_MembersInjector(calendarSyncFragmentProvider);
    }

    @Override
    public void injectMembers(EventsListFragment instance)
    {
        // get() is called once per injection, so whether fragments share one instance depends on
        // how the provider is scoped.
        injectCalendarSyncFragmentProvider(
                instance,
                calendarSyncFragmentProvider.get()
        );
    }

    public static void injectCalendarSyncFragmentProvider(
            EventsListFragment instance,
            ICalendarSyncFragmentProvider calendarSyncFragmentProvider
    )
    {
        instance.calendarSyncFragmentProvider = calendarSyncFragmentProvider;
    }
}
