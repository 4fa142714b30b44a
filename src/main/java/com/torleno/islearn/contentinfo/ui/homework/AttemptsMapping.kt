/*
 * Extension functions that turn streams of domain attempts into streams of AttemptUIData built
 * with the given resources. An empty Optional stays empty, and each list is mapped item by item in
 * its original order.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.content.res.Resources
import com.torleno.islearn.corecontent.domain.homework.Attempt
import com.torleno.islearn.coreutils.Optional
import io.reactivex.Observable

fun Observable<Optional<Attempt>>.toUiModel(resources: Resources): Observable<Optional<AttemptUIData>> {
    return map { domainAttempt ->
        domainAttempt.element?.let { Optional(AttemptUIData(resources, it)) } ?: Optional(null)
    }
}

fun Observable<List<Attempt>>.toUiModel2(resources: Resources): Observable<List<AttemptUIData>> = map { domainAttempts ->
    domainAttempts.map {
        AttemptUIData(resources, it)
    }
}
