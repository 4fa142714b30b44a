/*
 * Keeps the current user's certificates in an ObjectBox box and keeps the certificate downloader
 * in step with them. Reads are observed by completion date, newest first, on the io context.
 * updateCertificates finds the stored rows the new list drops, gives the downloader every new
 * address and replaces the rows in one transaction. Only after that does it have the downloader
 * delete the dropped ones.
 */
package com.torleno.islearn.achievements.data.certificates

import com.torleno.islearn.achievements.domain.certificates.Certificate
import com.torleno.islearn.achievements.domain.certificates.ICertificateDownloader
import com.torleno.islearn.coreobjectbox.db.DbCertificate
import com.torleno.islearn.coreobjectbox.db.DbCertificate_
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The current user's certificates on the device. The downloader is told each certificate's address,
 * and forgets the files of certificates the portal no longer lists.
 */
class UserCertificatesStorage @Inject constructor(
    private val boxStore: BoxStore,
    private val downloader: ICertificateDownloader,
    private val coroutineContextProvider: CoroutineContextProvider,
) : ICertificatesStorage {
    private val mBox = boxStore.boxFor<DbCertificate>()

    override fun getCertificates(): Flow<List<Certificate>> =
        mBox.query().orderDesc(DbCertificate_.completionDate).build().subscribe().toFlow()
            .map { list -> list.map { it.toModel() } }
            .flowOn(coroutineContextProvider.io)

    /**
     * Returns null when no row has that id.
     */
    override fun getCertificate(id: Long): Certificate? = mBox.get(id)?.toModel()

    override fun updateCertificates(certificates: List<Certificate>) {
        val newIds = certificates.map { it.id }.toSet()
        // Read before the transaction. For example, stored 1, 2 and 3 with new 2 and 4 give
        // removed 1 and 3, while put overwrites 2 and adds 4.
        val removed = mBox.all.filter { it.id !in newIds }
        val dbCertificates = certificates.map {
            // The downloader gets each address before any row is written.
            downloader.updateUrl(it.id, it.url)
            DbCertificate(it.id).apply {
                completionDate = it.completionDate
                dueDate = it.dueDate
                courseTitle = it.contentTitle
                certificateUrl = it.url
            }
        }
        boxStore.runInTx {
            mBox.remove(removed)
            mBox.put(dbCertificates)
        }
        // Runs after the commit, so the files of certificates that are no longer stored are
        // dropped last.
        downloader.delete(removed.map { it.id })
    }

    /**
     * Only the rows are removed; the downloader is not called here.
     */
    override fun clearCertificates() {
        mBox.removeAll()
    }

    private fun DbCertificate.toModel() = Certificate(id, completionDate, dueDate, courseTitle, certificateUrl)
}
