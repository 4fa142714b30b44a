/*
 * Asks the account repository for profile info and then the achievements repository for all ranks,
 * one after the other. A DomainException from either call becomes an Error result, and other
 * failures are only printed.
 */
package com.torleno.islearn.feature_account_impl.domain.profile

import com.torleno.islearn.achievements.repository.IAchievementsRepository
import com.torleno.islearn.achievements.repository.RanksRequestType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import kotlin.coroutines.cancellation.CancellationException

class RefreshProfileUseCase(
    private val accountRepository: IAccountRepository,
    private val achievementsRepository: IAchievementsRepository,
) : IRefreshProfileUseCase {
    override suspend fun invoke(): RefreshProfileResult {
        // Stays null unless one of the requests throws a DomainException.
        var domainError: DomainError? = null
        try {
            accountRepository.requestProfileInfo()
        } catch (ex: DomainException) {
            domainError = ex.error
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other non-domain exceptions are only printed and still end in Success.
            e.printStackTrace()
        }

        // Runs even when the profile request failed.
        try {
            achievementsRepository.requestAchievements(RanksRequestType.ALL)
        } catch (ex: DomainException) {
            // Overwrites an earlier profile error, so when both requests fail the achievements
            // error is returned.
            domainError = ex.error
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return domainError?.let { RefreshProfileResult.Error(it) } ?: RefreshProfileResult.Success
    }
}
