/*
 * Builds a Koin module that wires the shared detail screen to room data for one
 * RoomDetailsActivity session. The caller's navigation flow, user status and context are captured
 * once and baked into every definition. The activity's scope supplies the analytics, renderer, use
 * case and blocks retriever that DetailViewModel pulls through get(). The renderer is chosen by
 * which flow opened the screen, so the same view model draws different room layouts.
 */
package com.melnemex.works.di

import android.content.Context
import com.melnemex.feature.detail.analytics.DetailAnalytics
import com.melnemex.feature.detail.domain.GetDetailInformationUseCase
import com.melnemex.feature.detail.presentation.DetailBlocksRetriever
import com.melnemex.feature.detail.presentation.DetailNavigation
import com.melnemex.feature.detail.presentation.DetailRenderer
import com.melnemex.feature.detail.presentation.DetailViewModel
import com.melnemex.works.domain.model.Room
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.usecase.GetRoomUseCaseImpl
import com.melnemex.works.presentation.WorksNavigationFlow
import com.melnemex.works.presentation.room_details.RoomDetailAnalytics
import com.melnemex.works.presentation.room_details.RoomDetailBlocksRetriever
import com.melnemex.works.presentation.room_details.RoomDetailsActivity
import com.melnemex.works.presentation.room_details.RoomDetailsCheckRoomBookingDetailRenderer
import com.melnemex.works.presentation.room_details.RoomDetailsCheckRoomInformationDetailRenderer
import com.melnemex.works.presentation.room_details.RoomDetailsCreateRoomBookingDetailRenderer
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call returns a fresh Module bound to these arguments, so a different room or flow needs a
 * newly built module.
 */
internal fun getRoomDetailModule(
    context: Context,
    detailNavigation: DetailNavigation<Room>,
    userStatus: UserStatus,
    navigationFlow: WorksNavigationFlow,
): Module {
    return module {
        // Definitions live in the RoomDetailsActivity scope, so they resolve only while that
        // activity's scope is open.
        scope<RoomDetailsActivity> {

            factory<DetailAnalytics> {
                RoomDetailAnalytics(
                    analyticsTrackerComponent = get(),
                    userStatus = userStatus,
                    navigationFlow = navigationFlow
                )
            }

            // The when is the lambda's value, so the compiler makes it cover every
            // WorksNavigationFlow case; a new flow subtype needs a branch here.
            factory<DetailRenderer> {
                when (navigationFlow) {
                    is WorksNavigationFlow.CheckRoomInformation -> {
                        RoomDetailsCheckRoomInformationDetailRenderer()
                    }

                    is WorksNavigationFlow.CreateRoomBooking -> {
                        RoomDetailsCreateRoomBookingDetailRenderer(userStatus = userStatus)
                    }

                    is WorksNavigationFlow.CheckRoomBooking -> {
                        RoomDetailsCheckRoomBookingDetailRenderer()
                    }
                }
            }

            factory<GetDetailInformationUseCase<Room>> {
                // The room id comes from the flow, so every flow variant carries the room to load.
                GetRoomUseCaseImpl(get(), navigationFlow.roomId)
            }

            factory<DetailBlocksRetriever<Room>> {
                RoomDetailBlocksRetriever(
                    context = context,
                    userStatus = userStatus,
                    roomPriorHoursUseCase = get(),
                    navigationFlow = navigationFlow,
                )
            }

            // Returns the caller's instance on every lookup rather than building a new one.
            factory<DetailNavigation<Room>> { detailNavigation }

            // Its three dependencies resolve from the factories above within this scope.
            viewModel<DetailViewModel<Room>> {
                DetailViewModel(
                    getDetailInformationUseCase = get(),
                    detailBlocksRetriever = get(),
                    detailAnalytics = get()
                )
            }
        }
    }
}
