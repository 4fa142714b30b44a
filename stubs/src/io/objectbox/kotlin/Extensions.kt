// Stand-in for the io.objectbox.kotlin extensions (objectbox-kotlin, whose store has no Arm native
// library served here) that the app calls.
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.Property
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.reactive.SubscriptionBuilder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

inline fun <reified T> BoxStore.boxFor(): Box<T> = boxFor(T::class.java)

/** Builds a query with the conditions that the block adds. */
inline fun <T> Box<T>.query(block: QueryBuilder<T>.() -> Unit): Query<T> = query().apply(block).build()

fun <T> QueryBuilder<T>.equal(property: Property<T>, value: Int): QueryBuilder<T> = equal(property, value.toLong())

/** Emits the current data, then the data after each change, keeping only the latest for a slow collector. */
fun <T> SubscriptionBuilder<T>.toFlow(): Flow<T> = callbackFlow {
    val subscription = observer { trySend(it) }
    awaitClose { subscription.cancel() }
}.buffer(Channel.CONFLATED)
