package com.torleno.islearn.feature_messaging_impl.data.local

import io.objectbox.Box
import io.objectbox.kotlin.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/** Emits now and after each change of any of [boxes]. */
internal fun changesOf(vararg boxes: Box<*>): Flow<Unit> =
    combine(boxes.map { box -> box.query().build().subscribe().toFlow() }) { }.map { }
