/*
 * Implements the workspace repository by handing each call straight to the network datasource and
 * returning its Either result unchanged, with no caching or mapping in between. The subscribe,
 * booking-price and create-booking calls also need the customer id. That id is read from the user
 * account each time the method runs, so it always belongs to the account current at that moment.
 * Some methods report failures as Throwable and others as NetworkException, matching the
 * datasource signatures they forward.
 */
package com.melnemex.works.data.repository

import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.core.session.data.UserAccount
import com.melnemex.works.data.datasource.WorkspaceNetworkDatasource
import com.melnemex.works.domain.model.Price
import com.melnemex.works.domain.model.Room
import com.melnemex.works.domain.model.Subscription
import com.melnemex.works.domain.model.SubscriptionPlan
import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay
import com.melnemex.works.domain.model.Workspace
import com.melnemex.works.domain.repository.WorkspaceRepository
import org.joda.time.LocalDate

class WorkspaceRepositoryImpl(
    private val networkDatasource: WorkspaceNetworkDatasource,
    private val userAccount: UserAccount
) : WorkspaceRepository {

    override suspend fun getWorkspace(workspaceId: String): Either<Throwable, Workspace> =
        networkDatasource.getWorkspace(workspaceId)

    override suspend fun getWorkspaceRooms(workspaceId: String): Either<Throwable, List<Room>> =
        networkDatasource.getWorkspaceRooms(workspaceId)

    override suspend fun getRoom(roomId: String): Either<NetworkException, Room> =
        networkDatasource.getRoom(roomId)

    override suspend fun getSubscriptionPlans(workspaceId: String): Either<Throwable, List<SubscriptionPlan>> =
        networkDatasource.getWorkspaceSubscriptionPlans(workspaceId)

    /**
     * The customer id goes first, ahead of the workspace and plan ids, because that is the
     * datasource's parameter order.
     */
    override suspend fun subscribeToWorkspace(
        workspaceId: String,
        subscriptionPlanId: String
    ): Either<NetworkException, Subscription> =
        networkDatasource.subscribeToWorkspace(
            userAccount.customer.id,
            workspaceId,
            subscriptionPlanId
        )

    override suspend fun getSubscriptions(): Either<Throwable, List<Subscription>> =
        networkDatasource.getSubscriptions()

    override suspend fun getRoomTimeSlots(
        roomId: String,
        startTime: LocalDate,
        endTime: LocalDate
    ): Either<Throwable, List<TimeSlotDay>> =
        networkDatasource.getRoomTimeSlots(roomId, startTime, endTime)

    /**
     * The price comes from the datasource's booking preview. It is built from the same customer,
     * room, day and slot arguments that createBooking sends.
     */
    override suspend fun getRoomBookingPrice(
        roomId: String,
        timeSlotDay: TimeSlotDay,
        timeSlots: List<TimeSlot>
    ): Either<NetworkException, Price> =
        networkDatasource.getRoomBookingPreview(
            userAccount.customer.id,
            roomId,
            timeSlotDay,
            timeSlots
        )

    /**
     * Takes the same arguments in the same order as getRoomBookingPrice and also yields a Price. A
     * caller can show the previewed price first and then book with identical inputs.
     */
    override suspend fun createBooking(
        roomId: String,
        timeSlotDay: TimeSlotDay,
        timeSlots: List<TimeSlot>
    ): Either<NetworkException, Price> =
        networkDatasource.createBooking(
            userAccount.customer.id,
            roomId,
            timeSlotDay,
            timeSlots
        )

    /**
     * Only the booking id is forwarded, and no customer id is added here, unlike the other booking
     * calls.
     */
    override suspend fun cancelRoomBooking(bookingId: String): Either<NetworkException, Unit> =
        networkDatasource.cancelRoomBooking(bookingId)
}
