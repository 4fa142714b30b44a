/*
 * Keeps Complaint records, read one by id or all together, and cleared all at once.
 */
package com.torleno.islearn.feature_terms_of_use.domain

interface IComplaintStorage {
    fun isEmpty(): Boolean
    fun get(id: Long): Complaint?
    fun getAll(): List<Complaint>
    fun save(complain: Complaint)
    fun removeAll()
}
