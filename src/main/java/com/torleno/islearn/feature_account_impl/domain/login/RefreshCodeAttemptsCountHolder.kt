package com.torleno.islearn.feature_account_impl.domain.login

/**
 * How many more codes may be asked for.
 */
class RefreshCodeAttemptsCountHolder(var attemptsCount: Int)
