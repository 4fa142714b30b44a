package com.torleno.islearn.coreobjectbox.extensions

import io.objectbox.Box
import io.objectbox.Property
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

/**
 * Strings in query conditions compare with case only when asked to; this asks.
 */
fun caseSensitive(): QueryBuilder.StringOrder = QueryBuilder.StringOrder.CASE_SENSITIVE

/**
 * The objects whose property equals the value, compared with case.
 */
fun <T> Box<T>.find(property: Property<T>, value: String): List<T> =
    query().equal(property, value, caseSensitive()).build().find()

fun <T> Box<T>.find(property: Property<T>, value: Long): List<T> =
    query().equal(property, value).build().find()

@JvmName("findIn")
fun <T> find(box: Box<T>, property: Property<T>, value: String): List<T> = box.find(property, value)

/**
 * The ids of all objects in the box.
 */
fun <T> Box<T>.idSet(): Set<Long> = query().build().idSet()

/**
 * The ids of the objects the query finds.
 */
fun <T> Query<T>.idSet(): Set<Long> = findIds().toHashSet()

/**
 * The query's results, emitted now and again after every change to its entity.
 */
fun <T> Query<T>.asRxObservable(): Observable<List<T>> = RxQuery.observable(this)
