/*
 * Keeps complaints in an ObjectBox box of DbComplaint rows and converts them with ComplaintMapper
 * in both directions, so callers only ever see the domain Complaint type. Reads map each row after
 * loading it, and writes map the domain object before putting it.
 */
package com.torleno.islearn.feature_terms_of_use.data.storage

import com.torleno.islearn.coreobjectbox.db.termsOfUse.DbComplaint
import com.torleno.islearn.feature_terms_of_use.data.ComplaintMapper
import com.torleno.islearn.feature_terms_of_use.domain.Complaint
import com.torleno.islearn.feature_terms_of_use.domain.IComplaintStorage
import io.objectbox.Box
import io.objectbox.BoxStore
import javax.inject.Inject

class ComplaintStorage @Inject constructor(
    boxStore: BoxStore,
    private val mapper: ComplaintMapper
) : IComplaintStorage {

    private val mDbComplaintBox: Box<DbComplaint> = boxStore.boxFor(DbComplaint::class.java)

    override fun isEmpty(): Boolean = mDbComplaintBox.isEmpty

    override fun get(id: Long): Complaint? {
        // An id with no stored row gives null, and the mapper is not called.
        return mDbComplaintBox.get(id)?.let { mapper.toComplaint(it) }
    }

    override fun getAll(): List<Complaint> {
        return mDbComplaintBox.all.map { mapper.toComplaint(it) }
    }

    override fun save(complain: Complaint) {
        // Whether this inserts or replaces a row depends on the id that the mapper writes into the
        // DbComplaint.
        mDbComplaintBox.put(mapper.toDbComplaint(complain))
    }

    override fun removeAll() {
        mDbComplaintBox.removeAll()
    }
}
