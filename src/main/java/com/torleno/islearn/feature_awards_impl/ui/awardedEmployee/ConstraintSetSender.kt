/*
 * Snapshots the scope's current constraint container into a RawConstraintSet on each call. The
 * first snapshot fills both the start and end states; every later snapshot goes to the channel and
 * leaves the states unchanged.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Сеттер для заполнения хранилища констрейнтов [start] and [end]
 * После заполнения отправляет новые наборы констрейнтов в [channel]
 */
class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        // If either state is still null, both receive the same snapshot, so start and end begin
        // equal.
        if (start.value == null || end.value == null) {
            start.value = set
            end.value = start.value
        } else {
            // trySend returns without suspending, which lets invoke run from non-suspending code.
            channel.trySend(set)
        }
    }
}
