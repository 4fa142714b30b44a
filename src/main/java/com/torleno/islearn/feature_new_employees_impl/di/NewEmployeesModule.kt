/*
 * Supplies this feature's injectable values: fresh default states for the employee list and the
 * profile form, a current-date provider, and a coroutine scope. No method carries a scope
 * annotation, so each request for one of these values calls its method again and gets a new
 * object.
 */
package com.torleno.islearn.feature_new_employees_impl.di

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeesState
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.ProfileFormState
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
internal class NewEmployeesModule {

    /**
     * Each request yields a new default list state, which NewEmployeesStore takes as its starting
     * state.
     */
    @Provides
    fun provideNewEmployeesState(): NewEmployeesState = NewEmployeesState.default()

    @Provides
    fun provideProfileFormState(): ProfileFormState = ProfileFormState.default()

    /**
     * Returns a new SimpleThreeTenCurrentDateProvider on every request.
     */
    @Provides
    fun dateProvider(): IThreeTenDateProvider = SimpleThreeTenCurrentDateProvider()

    /**
     * On the main thread: the gallery's progress and the form's events drive the screens.
     */
    @Provides
    fun provideCoroutineScope(coroutineContextProvider: CoroutineContextProvider): CoroutineScope =
        CoroutineScope(coroutineContextProvider.main + SupervisorJob())
}
