/*
 * Declares suspend lookups of all businesses and of one business by id.
 */
package com.telbelia

import com.welvibex.torvaTro.base.model.Business

interface BusinessRepository {

    suspend fun getBusinesses(): List<Business>
    suspend fun getBusinessById(businessId: String): Business

}
