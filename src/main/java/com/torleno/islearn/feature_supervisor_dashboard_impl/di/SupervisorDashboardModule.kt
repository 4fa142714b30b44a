/*
 * Provides the feature's own objects through Dagger: default states, mappers, filters, date and
 * JSON helpers, and a coroutine scope. No provider method carries a scope annotation, so Dagger
 * calls the method again for each injection and every consumer gets a fresh instance, including
 * fresh default states. Several providers read flags or the user from IUserProvider at injection
 * time, so a later flag change affects only objects created afterwards.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di

import android.content.Context

import com.google.gson.Gson
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeStatisticsFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.IGlobalGroupingFeatureToggle
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MapFixedPeriodToDatesUseCase
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MeasureCustomPeriodUseCase
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.SupervisorStateMapper
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.AttentionType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.FiltersState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Attentions
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.root.MyTeamRootState
import com.torleno.islearn.feature_supervisor_dashboard_ui.ActionsMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
class SupervisorDashboardModule {

    /**
     * The dashboard's enrollment-type-v2 flag selects the default MyTeamState. FiltersState below
     * reads the separate isEnrollmentTypeV2Enabled flag, so the two defaults can differ when only
     * one flag is on.
     */
    @Provides
    fun provideMyTeamState(userProvider: IUserProvider): MyTeamState {
        return MyTeamState.default(
            userProvider.features.isSupervisorDashboardEnrollmentTypeV2Enabled
        )
    }

    @Provides
    fun provideFiltersState(userProvider: IUserProvider): FiltersState {
        return FiltersState.default(userProvider.features.isEnrollmentTypeV2Enabled)
    }

    @Provides
    fun dateProvider(): IThreeTenDateProvider {
        return SimpleThreeTenCurrentDateProvider()
    }

    @Provides
    fun provideGson() : Gson {
        return Gson()
    }

    @Provides
    fun provideMeasureCustomPeriodUseCase(): MeasureCustomPeriodUseCase {
        return MeasureCustomPeriodUseCase()
    }

    @Provides
    fun provideMapFixedPeriodToDatesUseCase(): MapFixedPeriodToDatesUseCase {
        return MapFixedPeriodToDatesUseCase()
    }

    @Provides
    fun provideMyTeamRootState(): MyTeamRootState {
        return MyTeamRootState.default()
    }

    @Provides
    fun provideActionsMapper(): ActionsMapper {
        return ActionsMapper()
    }

    /**
     * The SupervisorJob means a failing child coroutine cancels neither its siblings nor the
     * scope. A new scope is built for each injection.
     */
    @Provides
    fun providesCoroutineScope(
        coroutineContextProvider: CoroutineContextProvider
    ): CoroutineScope {
        return CoroutineScope(coroutineContextProvider.default + SupervisorJob())
    }

    @Provides
    fun provideVisibleItemSearcher(
        globalGroupingFeatureToggle: IGlobalGroupingFeatureToggle
    ) : VisibleItemSearcher<Learner> {
        return VisibleItemSearcher(globalGroupingFeatureToggle)
    }

    @Provides
    fun provideMyTeamItemsSubordinationFilter(): ItemsSubordinationFilter<Learner> {
        return ItemsSubordinationFilter()
    }

    @Provides
    fun provideSupervisorStateMapper(
        userProvider: IUserProvider
    ) : SupervisorStateMapper {
        // The lambda reads the uid on every call rather than once at injection, so it follows the
        // current user. A null uid, or a null value inside it, becomes an empty string.
        return SupervisorStateMapper {
            userProvider.user.uid?.value.orEmpty()
        }
    }

    /**
     * The filter comes from provideMyTeamItemsSubordinationFilter. Because that provider is
     * unscoped, this filter gets its own instance, not one shared with other injections.
     */
    @Provides
    fun provideEmployeeStatisticsFilter(
        subordinationFilter: ItemsSubordinationFilter<Learner>
    ): EmployeeStatisticsFilter<Learner, AttentionType, Attentions> {
        return EmployeeStatisticsFilter(subordinationFilter)
    }

    @Provides
    fun provideLearnerState(): LearnerState {
        return LearnerState.default()
    }

    /**
     * The Context is taken from the graph, not created in this module.
     */
    @Provides
    fun providePeriodFilterStringMapper(context: Context) : PeriodFilterStringMapper {
        return PeriodFilterStringMapper(context)
    }
}
