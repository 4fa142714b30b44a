/*
 * Keeps certificates in ObjectBox in step with parsed server data and tells a downloader which
 * file URL belongs to each certificate. One prebuilt query, ordered by completion date with the
 * newest first, backs both the one-off get and the observable that re-emits on box changes.
 * updateCertificates, under a lock it shares with clear, registers a URL for every incoming
 * certificate, replaces the stored set in a single transaction and then asks the downloader to
 * delete the files of certificates the server no longer lists.
 */
package com.torleno.islearn.achievements.repository

import com.torleno.islearn.achievements.domain.Certificate
import com.torleno.islearn.achievements.domain.ICertificateDownloader
import com.torleno.islearn.achievements.repository.local.ICertificatesStorage
import com.torleno.islearn.achievements.repository.local.ParsedCertificateData
import com.torleno.islearn.coreobjectbox.db.DbCertificate
import com.torleno.islearn.coreobjectbox.db.DbCertificate_
import com.torleno.islearn.coreutils.time.DateUtils

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

import java.util.concurrent.locks.ReentrantLock

class CertificatesRepository(
        private val boxStore: BoxStore,
        private val downloader: ICertificateDownloader
): ICertificatesRepository, ICertificatesStorage {

    private val mLock = ReentrantLock()

    private val mBox: Box<DbCertificate> = boxStore.boxFor(DbCertificate::class.java)

    private val mCertificatesQuery: Query<DbCertificate> = mBox.query().orderDesc(DbCertificate_.completionDate).build()

    override fun get(): List<Certificate> {
        val list = mCertificatesQuery.find()
        return list.map { toModel(it) }
    }

    override fun getObservable(): Observable<List<Certificate>> {
        return RxQuery.observable(mCertificatesQuery).map { dbCertificatesToModel(it) }
    }

    override fun updateCertificates(certificates: ArrayList<ParsedCertificateData>) {
        synchronized(mLock) {
            val savedCertificates = mBox.query().build().find()
            val certificatesToDbSave = ArrayList<DbCertificate>()
            certificates.forEach { parsedCertificateData ->
                val dbCertificate = mBox.get(parsedCertificateData.id) ?: DbCertificate(parsedCertificateData.id)
                // Whatever is still in savedCertificates after the loop was missing from the
                // server data; those rows are removed and their files deleted below.
                savedCertificates.remove(dbCertificate)
                dbCertificate.let {
                    it.completionDate = DateUtils.iso8601toDate(parsedCertificateData.completionDate)
                    it.courseTitle = parsedCertificateData.courseTitle
                    certificatesToDbSave.add(it)

                    val certificateId = parsedCertificateData.id
                    // The secure URL is preferred; the plain one is used only when the secure one
                    // is null.
                    val certificatePath = parsedCertificateData.secureCertificateUrl ?: parsedCertificateData.certificateUrl
                    downloader.updateUrl(certificateId, certificatePath)
                }
            }

            boxStore.runInTx {
                mBox.remove(savedCertificates)
                mBox.put(certificatesToDbSave)
            }

            // File deletion runs after the transaction has committed, so a failure in the
            // downloader cannot undo the database change.
            downloader.delete(savedCertificates.map { it.id })
        }
    }

    /**
     * Only the database rows are removed here; the downloader is not called, so downloaded files
     * remain.
     */
    override fun clear() {
        synchronized(mLock) {
            mBox.removeAll()
        }
    }

    private fun dbCertificatesToModel(items: List<DbCertificate>): ArrayList<Certificate> {
        return ArrayList(items.map { toModel(it) })
    }

    private fun toModel(dbCertificate: DbCertificate) = Certificate(dbCertificate.id, dbCertificate.completionDate, dbCertificate.courseTitle)

}
