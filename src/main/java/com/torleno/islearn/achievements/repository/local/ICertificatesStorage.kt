/*
 * Contract for storing parsed certificate data, passed as an ArrayList, and clearing it.
 */
package com.torleno.islearn.achievements.repository.local

import java.util.ArrayList

interface ICertificatesStorage {
    fun updateCertificates(certificates: ArrayList<ParsedCertificateData>)

    fun clear()
}
