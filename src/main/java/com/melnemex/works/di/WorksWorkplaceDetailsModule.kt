/*
 * Builds a Koin module that wires the generic detail screen for one workspace, with every
 * definition resolvable only inside a WorksWorkplaceDetailsActivity scope. The context, workplace
 * id and user status passed in are captured by the definitions, so each screen needs a module
 * built with its own values. The user status chooses which renderer and navigation implementations
 * are created, while the use case and blocks retriever receive the id and status directly. The
 * view model is assembled last, with its constructor arguments resolved by type.
 */
package com.melnemex.works.di

import android.content.Context
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.payments.PaymentIntentRetriever
import com.melnemex.feature.detail.analytics.DetailAnalytics
import com.melnemex.feature.detail.domain.GetDetailInformationUseCase
import com.melnemex.feature.detail.presentation.DetailBlocksRetriever
import com.melnemex.feature.detail.presentation.DetailNavigation
import com.melnemex.feature.detail.presentation.DetailRenderer
import com.melnemex.feature.detail.presentation.DetailViewModel
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.model.Workspace
import com.melnemex.works.domain.repository.WorkspaceRepository
import com.melnemex.works.domain.usecase.GetScheduleUseCase
import com.melnemex.works.domain.usecase.GetWorkspaceUseCaseImpl
import com.melnemex.works.presentation.workplace_details.GetWorkspaceDetailBlocksRetriever
import com.melnemex.works.presentation.workplace_details.WorksWorkplaceDetailAnalytics
import com.melnemex.works.presentation.workplace_details.WorksWorkplaceDetailsActivity
import com.melnemex.works.presentation.workplace_details.WorksWorkplaceNotSubscribedDetailRenderer
import com.melnemex.works.presentation.workplace_details.WorksWorkplacePaymentErrorDetailRenderer
import com.melnemex.works.presentation.workplace_details.WorksWorkplaceSubscribedDetailRenderer
import com.melnemex.works.presentation.workplace_details.WorksWorkspaceNotSubscribedDetailNavigation
import com.melnemex.works.presentation.workplace_details.WorksWorkspacePaymentErrorDetailNavigation
import com.melnemex.works.presentation.workplace_details.WorksWorkspaceSubscribedDetailNavigation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun getWorksWorkplaceDetailModule(
    context: Context,
    workplaceId: String,
    userStatus: UserStatus
): Module = module {
    // All definitions here are factories, so each lookup builds a fresh instance rather than
    // reusing one for the life of the scope.
    scope<WorksWorkplaceDetailsActivity> {
        factory<DetailAnalytics> {
            val analytics: AnalyticsTrackerComponent = get()
            WorksWorkplaceDetailAnalytics(analytics, userStatus)
        }

        factory<DetailRenderer> {
            // The navigation factory's when below has no else, which shows UserStatus has exactly
            // these four cases. So the final else here is reached only by Unknown, which therefore
            // gets the subscribed renderer.
            if (userStatus is UserStatus.NotSubscribed) {
                WorksWorkplaceNotSubscribedDetailRenderer()
            } else if (userStatus is UserStatus.Subscribed) {
                WorksWorkplaceSubscribedDetailRenderer()
            } else if (userStatus is UserStatus.PaymentError) {
                WorksWorkplacePaymentErrorDetailRenderer()
            } else {
                WorksWorkplaceSubscribedDetailRenderer()
            }
        }

        factory<GetDetailInformationUseCase<Workspace>> {
            val repository: WorkspaceRepository = get()
            // The id is fixed when the module is created, tying this use case to the workspace the
            // module was built for.
            GetWorkspaceUseCaseImpl(repository, workplaceId)
        }

        factory<DetailBlocksRetriever<Workspace>> {
            // Uses the context passed to the module function, not one resolved from the graph.
            GetWorkspaceDetailBlocksRetriever(context, userStatus)
        }

        factory<DetailNavigation<Workspace>> {
            // With no else branch, adding a UserStatus subtype stops this from compiling until a
            // branch is added. Unknown is routed like NotSubscribed here, unlike the renderer
            // above, and only PaymentError also resolves a PaymentIntentRetriever.
            return@factory when (userStatus) {
                is UserStatus.Unknown -> {
                    val retriever: GetScheduleUseCase = get()
                    WorksWorkspaceNotSubscribedDetailNavigation(
                        workplaceId,
                        retriever,
                    )
                }

                is UserStatus.NotSubscribed -> {
                    val retriever: GetScheduleUseCase = get()
                    WorksWorkspaceNotSubscribedDetailNavigation(
                        workplaceId,
                        retriever,
                    )
                }

                is UserStatus.Subscribed -> {
                    val retriever: GetScheduleUseCase = get()
                    WorksWorkspaceSubscribedDetailNavigation(
                        workplaceId,
                        retriever,
                    )
                }

                is UserStatus.PaymentError -> {
                    val retriever: GetScheduleUseCase = get()
                    val paymentRetriever: PaymentIntentRetriever = get()
                    WorksWorkspacePaymentErrorDetailNavigation(
                        workplaceId,
                        retriever,
                        paymentRetriever
                    )
                }
            }
        }

        viewModel {
            // Each get() is matched by its constructor parameter type, so the view model must be
            // requested from within the activity scope for the scoped definitions above to
            // resolve.
            DetailViewModel<Workspace>(get(), get(), get())
        }
    }
}
