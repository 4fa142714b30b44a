/*
 * Read access to stored certificates, as a one-off list or a live stream.
 */
package com.torleno.islearn.achievements.repository

import com.torleno.islearn.achievements.domain.Certificate

import io.reactivex.Observable

interface ICertificatesRepository {

    fun get(): List<Certificate>

    fun getObservable(): Observable<List<Certificate>>
}
