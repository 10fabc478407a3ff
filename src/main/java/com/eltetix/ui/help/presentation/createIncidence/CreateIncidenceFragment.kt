/*
 * Shows a form where the user describes an incidence, and sends it to the scoped view model. The
 * incidence type and optional order params travel in the arguments bundle and are handed to the
 * view model when it is created. The button becomes enabled only when the trimmed text reaches a
 * minimum length. When the view model emits IncidenceCreated, a confirmation dialog runs the
 * caller's callback.
 */
package com.eltetix.ui.help.presentation.createIncidence

import android.os.Bundle
import com.melnemex.R
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.generic.framework.extension.view.setOnTextChangedListener
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_fragment.StatelessJeffViewModelExtFragment
import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpForOrderParams
import kotlinx.android.synthetic.main.fragment_create_incidence.*
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.parameter.parametersOf

class CreateIncidenceFragment :
    StatelessJeffViewModelExtFragment<CreateIncidenceViewModel.ViewEvents, CreateIncidenceViewModel>() {

    /**
     * Set only by newInstance and not stored in the bundle, so a fragment the system recreates
     * keeps this no-op.
     */
    private var onIncidenceCreated: () -> Unit = {}

    override val viewModel: CreateIncidenceViewModel by lifecycleScope.viewModel(this) {
        val arguments = requireArguments()
        // Hard cast, because both factories always put INCIDENCE_TYPE.
        val incidenceType = arguments.getSerializable(INCIDENCE_TYPE) as IncidenceType
        // Safe cast gives null when the factory without params was used.
        val requestHelpParams =
            arguments.getSerializable(ORDER_PARAMS) as? RequestHelpForOrderParams

        // Order must match the destructuring in createIncidenceModule: type first, params second.
        parametersOf(incidenceType, requestHelpParams)
    }

    override fun layoutRes() = R.layout.fragment_create_incidence

    override fun setupUI() {
        // Starts disabled because the listener below fires only when the text changes.
        btnCreateIncidence.isEnabled = false
        etCreateIncidenceBody.setOnTextChangedListener {
            val text = it.toString().trim()
            // For example, with a minimum of 5, "  abc  " trims to 3 characters, so the button
            // stays disabled.
            val minLength = resources.getInteger(R.integer.incidence_min_length)

            btnCreateIncidence.isEnabled = text.length >= minLength
        }

        btnCreateIncidence.setOnClickListener {
            // Sends the untrimmed text, although the length check above trims it.
            viewModel.handleCreateIncidenceClicked(etCreateIncidenceBody.text.toString())
        }
    }

    override fun handleViewEvent(viewEvent: CreateIncidenceViewModel.ViewEvents) {
        when (viewEvent) {
            CreateIncidenceViewModel.ViewEvents.IncidenceCreated -> showConfirmation()
        }.exhaustive
    }

    private fun showConfirmation() {
        // The same callback runs on the primary action and on cancel, so dismissing the dialog
        // also counts as done.
        CustomizableAlertDialog.Builder(requireContext())
            .title(R.string.help_ask_details_confirm_title)
            .description(R.string.help_ask_details_confirm_body)
            .onPrimary(onIncidenceCreated)
            .onCancel(onIncidenceCreated)
            .buildAndShow()
    }

    companion object {
        private const val INCIDENCE_TYPE = "INCIDENCE_TYPE"
        private const val ORDER_PARAMS = "ORDER_PARAMS"

        /**
         * Leaves ORDER_PARAMS out, so the view model receives null params.
         */
        fun newInstance(incidenceType: IncidenceType, onIncidenceCreated: () -> Unit) =
            CreateIncidenceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(INCIDENCE_TYPE, incidenceType)
                }

                this.onIncidenceCreated = onIncidenceCreated
            }

        fun newInstance(
            incidenceType: IncidenceType,
            params: RequestHelpForOrderParams,
            onIncidenceCreated: () -> Unit
        ) =
            CreateIncidenceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(INCIDENCE_TYPE, incidenceType)
                    putSerializable(ORDER_PARAMS, params)
                }

                this.onIncidenceCreated = onIncidenceCreated
            }
    }
}
