/*
 * Holds the single calendar sync component in its companion. init builds the component from the
 * app's ICalendarSyncDependencies and replaces any earlier one. get throws
 * NeedInitializeDaggerComponentException until init has run. The component hands out the view
 * model factory, the fragment provider and the preloader, and it injects CalendarFragment.
 */
package com.torleno.islearn.feature_calendar_sync_impl.di

import com.torleno.islearn.feature_calendar_sync_impl.data.CalendarSyncDataPreloader
import com.torleno.islearn.feature_calendar_sync_impl.ui.CalendarFragment
import dagger.Component
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(
    dependencies = [ICalendarSyncDependencies::class],
    modules = [CalendarSyncModule::class],
)
interface ICalendarSyncComponent {

    companion object {
        private var mComponent: ICalendarSyncComponent? = null

        fun init(dependencies: ICalendarSyncDependencies) {
            mComponent = DaggerICalendarSyncComponent.builder()
                .iCalendarSyncDependencies(dependencies)
                .build()
        }

        fun get(): ICalendarSyncComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }

    val viewModelFactory: MultiViewModelFactory

    val fragmentProvider: CalendarSyncFragmentProvider

    val preloader: CalendarSyncDataPreloader

    fun inject(fragment: CalendarFragment)
}
