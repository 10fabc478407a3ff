/*
 * Wraps each WorkspaceService call in Either.catch, so anything thrown by the service or by the
 * mapping comes back as a Left instead of propagating. Response objects become domain models
 * through the extension functions this class inherits from its mapper interfaces. Some methods
 * keep the raw Throwable on the Left, while others pass it through mapToNetworkException to narrow
 * the error type to NetworkException. Dates go to the service as strings formatted with
 * DateTimeDefaultFormat.DATE_FULL.
 */
package com.melnemex.works.data.datasource

import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.core.data.extension.mapToNetworkException
import com.melnemex.generic.util.date.DateTimeDefaultFormat
import com.melnemex.works.data.dto.BookingPreviewRequest
import com.melnemex.works.data.dto.SubscriptionRequest
import com.melnemex.works.data.mapper.BookingPreviewMapper
import com.melnemex.works.data.mapper.RoomMapper
import com.melnemex.works.data.mapper.SubscriptionMapper
import com.melnemex.works.data.mapper.SubscriptionPlanMapper
import com.melnemex.works.data.mapper.TimeSlotDayMapper
import com.melnemex.works.data.mapper.WorkspaceMapper
import com.melnemex.works.data.service.WorkspaceService
import com.melnemex.works.domain.model.Room
import com.melnemex.works.domain.model.Price
import com.melnemex.works.domain.model.Subscription
import com.melnemex.works.domain.model.SubscriptionPlan
import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay
import com.melnemex.works.domain.model.Workspace
import org.joda.time.LocalDate

/**
 * 서버에서 장소 정보를 가져오는 데이터 소스
 */

class WorkspaceNetworkDatasource(
    private val workspaceService: WorkspaceService
) : WorkspaceMapper, SubscriptionPlanMapper, SubscriptionMapper,
    RoomMapper, TimeSlotDayMapper, BookingPreviewMapper {

    suspend fun getWorkspace(workspaceId: String): Either<Throwable, Workspace> = Either.catch {
            workspaceService.getWorkspace(workspaceId).toWorkspace()
    }

    /**
     * Each room in the response is mapped separately, so one failing toRoom call turns the whole
     * result into a Left.
     */
    suspend fun getWorkspaceRooms(workspaceId: String): Either<Throwable, List<Room>> = Either.catch {
            workspaceService.getWorkspaceRooms(workspaceId).map {
                it.toRoom()
            }
    }

    /**
     * Unlike the workspace and room-list calls, this result goes through mapToNetworkException, so
     * callers get a NetworkException on the Left rather than any Throwable.
     */
    suspend fun getRoom(roomId: String): Either<NetworkException, Room> = Either.catch {
        workspaceService.getRoom(roomId).toRoom()
    }.mapToNetworkException()


    suspend fun getWorkspaceSubscriptionPlans(workspaceId: String): Either<Throwable, List<SubscriptionPlan>> = Either.catch {
            workspaceService.getSubscriptionPlans(workspaceId).map {
                it.toSubscriptionPlan()
            }
    }

    /**
     * The three ids go into a SubscriptionRequest, and the single returned subscription is mapped
     * to the domain model.
     */
    suspend fun subscribeToWorkspace(customerId: String, workspaceId: String, subscriptionPlanId: String): Either<NetworkException, Subscription> = Either.catch {
        val request = SubscriptionRequest(customerId, workspaceId, subscriptionPlanId)
        workspaceService.subscribeToWorkspace(request).toSubscription()
    }.mapToNetworkException()

    /**
     * The service call takes no ids, so which subscriptions come back is decided entirely by the
     * service.
     */
    suspend fun getSubscriptions(): Either<Throwable, List<Subscription>> = Either.catch {
        workspaceService.getSubscription().map {
            it.toSubscription()
        }
    }

    /**
     * Both bounds use the same DATE_FULL formatter, so the start and end strings always share one
     * format. Each returned day is then mapped with toTimeSlotDay.
     */
    suspend fun getRoomTimeSlots(roomId: String, startTime: LocalDate, endTime: LocalDate): Either<Throwable, List<TimeSlotDay>> = Either.catch {
        workspaceService.getRoomTimeSlots(
            roomId,
            startTime.toString(DateTimeDefaultFormat.DATE_FULL.getFormatter()),
            endTime.toString(DateTimeDefaultFormat.DATE_FULL.getFormatter()),
        ).map {
            it.toTimeSlotDay()
        }
    }

    suspend fun getRoomBookingPreview(customerId: String,
                              roomId: String,
                              timeSlotDay: TimeSlotDay,
                              timeSlots: List<TimeSlot>): Either<NetworkException, Price> = Either.catch {
        // Only the day's date and the codes of the selected slots are sent. Any other TimeSlot
        // data is dropped before the request.
        val request = BookingPreviewRequest(
            customerId,
            roomId,
            DateTimeDefaultFormat.DATE_FULL.getFormatter().print(timeSlotDay.date),
            timeSlots.map { it.code })
        workspaceService.getBookingPreview(request).toPrice()
    }.mapToNetworkException()

    suspend fun createBooking(customerId: String,
                                      roomId: String,
                                      timeSlotDay: TimeSlotDay,
                                      timeSlots: List<TimeSlot>): Either<NetworkException, Price> = Either.catch {
        // The request is built exactly as in getRoomBookingPreview, so the preview and the real
        // booking receive identical bodies for the same selection. Only the service method
        // differs.
        val request = BookingPreviewRequest(
            customerId,
            roomId,
            DateTimeDefaultFormat.DATE_FULL.getFormatter().print(timeSlotDay.date),
            timeSlots.map { it.code })
        workspaceService.createBooking(request).toPrice()
    }.mapToNetworkException()

    suspend fun cancelRoomBooking(bookingId: String): Either<NetworkException, Unit> = Either.catch {
        workspaceService.cancelRoomBooking(bookingId)
    }.fold(
        // KotlinNullPointerException은 성공으로 처리한다
        {
            // Every other throwable stays a Left and is then converted by mapToNetworkException. A
            // successful call passes through as Right unchanged.
            if (it is KotlinNullPointerException) Either.Right(Unit)
            else Either.Left(it)
        }, { Either.Right(it) }
    ).mapToNetworkException()
}
