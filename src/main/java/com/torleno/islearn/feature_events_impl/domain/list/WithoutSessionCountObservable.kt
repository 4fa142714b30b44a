package com.torleno.islearn.feature_events_impl.domain.list

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports
import com.torleno.islearn.feature_events_impl.domain.training.TrainingListCache
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The count on the main menu's events item: the user's trainings still waiting for a session to
 * be chosen. Accounts before API 3.2 have no trainings, so none.
 */
@FeatureScope
class WithoutSessionCountObservable @Inject constructor(
    private val userProvider: IUserProvider,
    private val cache: TrainingListCache,
) : Flow<Int> by (
    userProvider.userFlow
        .flatMapLatest {
            if (userProvider.isAccountSupports(MAPIVersion.V_3_2)) cache.getData().map { it.withoutSession.size } else flowOf(0)
        }
        .distinctUntilChanged()
)
