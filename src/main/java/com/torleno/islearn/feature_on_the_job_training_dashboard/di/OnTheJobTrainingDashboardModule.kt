/*
 * Builds the dashboard's internal objects: initial dashboard and learner state, period and
 * subordination helpers, mappers, and the employee filters used for statistics. Most providers
 * just call a no-argument constructor or default(). A few wrap a dependency, such as the grouping
 * toggle, the user provider or a Context. No provider carries a scope annotation, so Dagger
 * creates a fresh instance for every injection request, including the two state objects.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.di

import android.content.Context
import com.google.gson.Gson
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.AttentionType
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Attentions
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.DashboardState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.LearnerSessionsState
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeStatisticsFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.IGlobalGroupingFeatureToggle
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.ItemsSubordinationFilter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MapFixedPeriodToDatesUseCase
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.MeasureCustomPeriodUseCase
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.SupervisorStateMapper
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase.VisibleItemSearcher
import com.torleno.islearn.feature_supervisor_dashboard_ui.ActionsMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper
import dagger.Module
import dagger.Provides

@Module
internal class OnTheJobTrainingDashboardModule {

    @Provides
    fun provideState(): DashboardState {
        return DashboardState.default()
    }

    @Provides
    fun provideMapFixedPeriodToDatesUseCase(): MapFixedPeriodToDatesUseCase {
        return MapFixedPeriodToDatesUseCase()
    }

    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    fun provideActionsMapper(): ActionsMapper {
        return ActionsMapper()
    }

    @Provides
    fun provideVisibleItemSearcher(
        globalGroupingFeatureToggle: IGlobalGroupingFeatureToggle
    ): VisibleItemSearcher<Employee> {
        return VisibleItemSearcher(globalGroupingFeatureToggle)
    }

    @Provides
    fun provideMyTeamItemsSubordinationFilter(): ItemsSubordinationFilter<Employee> {
        return ItemsSubordinationFilter()
    }

    /**
     * Wraps the subordination filter from the provider above. StatisticsCalculator receives this
     * instance and calls its filter with the selected attention types and the subordination type.
     */
    @Provides
    fun provideEmployeeStatisticsFilter(
        filter: ItemsSubordinationFilter<Employee>
    ): EmployeeStatisticsFilter<Employee, AttentionType, Attentions> {
        return EmployeeStatisticsFilter(filter)
    }

    @Provides
    fun provideSupervisorStateMapper(
        userProvider: IUserProvider
    ): SupervisorStateMapper {
        // The lambda reads userProvider.user each time it runs rather than capturing the uid once,
        // so it reflects whichever user is current at that moment. A missing uid or value yields
        // an empty string.
        return SupervisorStateMapper { userProvider.user.uid?.value.orEmpty() }
    }

    /**
     * Both string mappers receive whatever Context the graph binds.
     */
    @Provides
    fun providePeriodFilterStringMapper(context: Context): PeriodFilterStringMapper {
        return PeriodFilterStringMapper(context)
    }

    @Provides
    fun provideSubordinationTypeFilterStringMapper(
        context: Context
    ): SubordinationTypeFilterStringMapper {
        return SubordinationTypeFilterStringMapper(context)
    }

    @Provides
    fun provideMeasureCustomPeriodUseCase(): MeasureCustomPeriodUseCase {
        return MeasureCustomPeriodUseCase()
    }

    /**
     * Learner session screens start from LearnerSessionsState.default(), fresh per injection like
     * DashboardState.
     */
    @Provides
    fun provideLearnerState(): LearnerSessionsState {
        return LearnerSessionsState.default()
    }
}
