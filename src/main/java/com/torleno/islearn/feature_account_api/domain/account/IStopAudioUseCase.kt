/*
 * Non-suspending, function-style call that stops audio; it takes and returns nothing.
 */
package com.torleno.islearn.feature_account_api.domain.account

interface IStopAudioUseCase {
    operator fun invoke()
}
