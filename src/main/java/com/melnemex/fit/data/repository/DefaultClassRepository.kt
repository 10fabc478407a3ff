/*
 * Lists, looks up, books and cancels classes by forwarding each call to the network datasource,
 * with no local cache or error handling of its own.
 */
package com.melnemex.fit.data.repository

import com.melnemex.core.domain.model.fit.DayRepresentationRetriever
import com.melnemex.fit.data.datasource.FitClassNetworkDatasource
import com.melnemex.fit.domain.repository.ClassRepository
import org.joda.time.LocalDate

class DefaultClassRepository(
    private val fitClassNetworkDatasource: FitClassNetworkDatasource,
    private val dayRepresentation: DayRepresentationRetriever
) : ClassRepository {

    override suspend fun takeFitClass(
        fitClassId: String,
        isOnline: Boolean
    ) = fitClassNetworkDatasource.takeFitClass(fitClassId, isOnline)

    /**
     * The LocalDate is turned into the datasource's string form through the day representation
     * retriever, so the date format sent depends on its dateString.
     */
    override suspend fun getClassesList(providerId: String, date: LocalDate) =
        fitClassNetworkDatasource.getClassesList(providerId, dayRepresentation.get(date).dateString)

    override suspend fun getClassById(classId: String) =
        fitClassNetworkDatasource.getClassById(classId)

    override suspend fun cancelFitClass(bookingId: String) =
        fitClassNetworkDatasource.cancelFitClass(bookingId)

}
