/*
 * Keeps a live count of remark tests for the signed-in user in a StateFlow. From construction it
 * collects the user flow in the injected scope and counts again each time the id, account id or
 * enrollment flag changes. update can also be called directly. It writes zero unless the user is
 * authenticated and enrolled, and otherwise stores what GetRemarkTestsCountUseCase returns.
 */
package com.torleno.islearn.feature_remark.domain

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Counts again whenever the signed-in user (or whether the user is enrolled in tests) changes; a user
 * without tests has none.
 */
@FeatureScope
internal class RemarkTestCountProvider @Inject constructor(
    private val getRemarkTestsCount: GetRemarkTestsCountUseCase,
    private val userProvider: IUserProvider,
    coroutineScope: CoroutineScope,
) : IRemarkTestCountProvider {

    /**
     * Reads zero until the first update completes.
     */
    private val mCount = MutableStateFlow(0)
    override val count: StateFlow<Int> = mCount

    init {
        // Only these three fields are compared, so a change to any other user field triggers no
        // new request.
        userProvider.userFlow
            .map { Triple(it.id, it.accountId, it.hasRemarkTestsEnrolled) }
            .distinctUntilChanged()
            .onEach { update() }
            .launchIn(coroutineScope)
    }

    override suspend fun update() {
        // The check is made again at call time, so a direct update after sign-out resets the count
        // to zero without a request.
        mCount.value = if (userProvider.isAuthenticated && userProvider.user.hasRemarkTestsEnrolled) getRemarkTestsCount() else 0
    }
}
