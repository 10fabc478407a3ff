package com.melnemex.works.domain.repository

import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.works.domain.model.Price
import com.melnemex.works.domain.model.Room
import com.melnemex.works.domain.model.Subscription
import com.melnemex.works.domain.model.SubscriptionPlan
import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay
import com.melnemex.works.domain.model.Workspace
import org.joda.time.LocalDate

/**
 * Data access for workspaces, plans, subscriptions, rooms and bookings; each call reports failure
 * through Either.Left.
 */
interface WorkspaceRepository {

    suspend fun getWorkspace(workspaceId: String): Either<Throwable, Workspace>

    suspend fun getSubscriptionPlans(workspaceId: String): Either<Throwable, List<SubscriptionPlan>>

    suspend fun getSubscriptions(): Either<Throwable, List<Subscription>>

    /**
     * Subscribes to the workspace under the given plan and returns the resulting subscription.
     */
    suspend fun subscribeToWorkspace(
        workspaceId: String,
        subscriptionPlanId: String
    ): Either<NetworkException, Subscription>

    suspend fun getWorkspaceRooms(workspaceId: String): Either<Throwable, List<Room>>

    /**
     * Fetches a single room by its identifier.
     */
    suspend fun getRoom(roomId: String): Either<NetworkException, Room>

    /**
     * Returns the time slots of a room between the given dates.
     * @param roomId The room identifier.
     * @param startTime The start date filter.
     * @param endTime The end date filter.
     */
    suspend fun getRoomTimeSlots(
        roomId: String,
        startTime: LocalDate,
        endTime: LocalDate
    ): Either<Throwable, List<TimeSlotDay>>

    /**
     * Returns the price for a room booking request.
     * @param roomId The room identifier.
     * @param timeSlotDay The booking day.
     * @param timeSlots The booking selected time slots.
     */
    suspend fun getRoomBookingPrice(
        roomId: String,
        timeSlotDay: TimeSlotDay,
        timeSlots: List<TimeSlot>
    ): Either<NetworkException, Price>

    /**
     * Books the selected time slots of the day in the room and returns their price.
     */
    suspend fun createBooking(
        roomId: String,
        timeSlotDay: TimeSlotDay,
        timeSlots: List<TimeSlot>
    ): Either<NetworkException, Price>

    /**
     * Cancels the booking; success carries no value.
     */
    suspend fun cancelRoomBooking(bookingId: String): Either<NetworkException, Unit>
}
