/*
 * Dagger bindings for the appraisal feature: a date provider, default screen states, a background
 * coroutine scope, a preferences DataStore and a WebPageLoader. None of these methods has a scope
 * annotation, so Dagger calls them again for each injection. Every injection of a state, a date
 * provider or a scope therefore gets a new instance.
 */
package ispring.islearn.feature_employee_appraisal_impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import dagger.Module
import dagger.Provides
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalState
import ispring.islearn.feature_employee_appraisal_impl.presentation.review.ReviewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient

/**
 * The preferencesDataStore delegate keeps one DataStore per process for this file. DataStore does
 * not allow two active instances on the same file.
 */
private val Context.employeeAppraisalDataStore: DataStore<Preferences>
    by preferencesDataStore(name = "employeeAppraisalDataStore")

@Module
class EmployeeAppraisalModule {

    @Provides
    fun dateProvider(): IDateProvider = SimpleCurrentDateProvider()

    // A new default state is created for each injection.
    @Provides
    fun employeeAppraisalState(): EmployeeAppraisalState = EmployeeAppraisalState.default()

    @Provides
    fun reviewState(): ReviewState = ReviewState.default()

    /**
     * Work that outlives the screens, such as sending a review's answers.
     */
    @Provides
    fun coroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Every call returns the same delegated instance, even though the method itself is unscoped.
    @Provides
    fun dataStore(context: Context): DataStore<Preferences> = context.employeeAppraisalDataStore

    // Builds the loader from the injected HTTP client, coroutine context provider and analytics
    // logger.
    @Provides
    fun webPageLoader(
        client: OkHttpClient,
        coroutineContextProvider: CoroutineContextProvider,
        analyticsLogger: IAnalyticsLogger,
    ): WebPageLoader = WebPageLoader(client, coroutineContextProvider, analyticsLogger)
}
