package ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex

/**
 * The count of reviews the user still has to do, for the main menu's badge: read again at once
 * and every two minutes while the app is in the foreground, for a user who takes part in an
 * appraisal session; 0 for anyone else.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@FeatureScope
class ReviewCountProvider @Inject internal constructor(
    private val producer: ReviewCountProducer,
    private val userProvider: IUserProvider,
    private val foregroundFlow: Flow<Boolean>,
) {
    val reviewCount: Flow<Int> = combine(userProvider.userFlow, foregroundFlow) { user, isForeground ->
        user.participatesInAppraisalSession && isForeground
    }
        .distinctUntilChanged()
        .onEach { isActive -> if (!isActive) producer.stop() }
        .flatMapLatest { isActive ->
            // Fetching starts once the kept count is read: a DataStore read that begins while a write
            // is under way gives the old value with the write's version, and then drops the written one.
            if (isActive) producer.reviewCountFlow.withIndex().onEach { if (it.index == 0) producer.start() }.map { it.value }
            else flowOf(0)
        }
}
