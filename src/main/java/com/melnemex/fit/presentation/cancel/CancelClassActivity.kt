/*
 * Shows one class and its date and lets the user confirm a cancel action, then closes the screen
 * with RESULT_OK. The caller supplies either a FitClass or a class id as an intent extra, and both
 * are handed to a Koin-scoped CancelClassViewModel. The view model sends ViewState values to
 * renderViewState, which toggles loading and content, and ViewEvent values to handleViewEvent,
 * which shows an error dialog or finishes. The view model must be assigned before super.onCreate.
 */
package com.melnemex.fit.presentation.cancel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.ProgressBar
import com.melnemex.core.domain.model.fit.DayRepresentationRetriever
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.fit.R
import com.melnemex.fit.databinding.ActivityCancelClassBinding
import com.melnemex.fit.di.fitCancelClassModule
import com.melnemex.fit.presentation.cancel.CancelClassViewModel.ViewEvent
import com.melnemex.fit.presentation.cancel.CancelClassViewModel.ViewState
import com.melnemex.fit.ui.view.ItemClassSection
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.enable
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.invisible
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.presentation.old_activity.JeffViewModelActivity
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.parameter.parametersOf

class CancelClassActivity : JeffViewModelActivity<ActivityCancelClassBinding, ViewState, ViewEvent, CancelClassViewModel>() {
    override val viewBinding: (LayoutInflater) -> ActivityCancelClassBinding = ActivityCancelClassBinding::inflate
    private lateinit var itemClassSection: ItemClassSection
    public override lateinit var viewModel: CancelClassViewModel
    /**
     * The safe cast yields null when the extra is absent or is not a FitClass, so intents built
     * with only an id leave this null.
     */
    private val fitClass: FitClass? by lazy { intent.getParcelableExtra<Parcelable>(EXTRA_FIT_CLASS) as? FitClass }
    private val fitClassId: String? by lazy { intent.getStringExtra(EXTRA_FIT_CLASS_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reload the module so the scoped definitions start fresh for this screen
        unloadKoinModules(fitCancelClassModule)
        loadKoinModules(fitCancelClassModule)
        // Resolved from the activity's lifecycle scope with the freshly reloaded module; the
        // parameter lambda throws if neither extra was provided, so at least one of fitClass or
        // fitClassId reaches the view model.
        viewModel = lifecycleScope.getViewModel(this) {
            if (fitClassId == null && fitClass == null) {
                throw IllegalArgumentException("Null paramenters fitClass fitClassId")
            }
            parametersOf(fitClass, fitClassId)
        }
        // By this point viewModel is already initialized, so base-class setup running inside
        // super.onCreate can use it.
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme_Fit)
    }

    override fun setupUI() {
        initTb(binding.tb)
        binding.tbi.setTvBody(getString(R.string.fit_cancelClassDialog_body))
        itemClassSection = ItemClassSection(binding.itemClass.root)
        // The click result comes back asynchronously as a ViewEvent, either Finish or
        // ShowErrorDialog.
        binding.btnPrimary.setOnClickListener { viewModel.handleCancelClicked() }
    }

    override fun renderViewState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                // The progress bar is looked up by id on the root view, not through a binding
                // field. Content is made invisible rather than gone so it keeps its layout space,
                // and the button is disabled while loading.
                binding.root.findViewById<ProgressBar>(R.id.pb).visible()
                binding.itemClass.root.invisible()
                binding.tvDate.invisible()
                binding.btnPrimary.disable()
            }
            is ViewState.Loaded -> {
                binding.root.findViewById<ProgressBar>(R.id.pb).gone()
                binding.itemClass.root.visible()
                binding.tvDate.visible()
                binding.btnPrimary.enable()
                itemClassSection.init(viewState.fitClass, false)
                // A null date sets the text to null, so the date view shows nothing.
                binding.tvDate.text = viewState.date?.let { DayRepresentationRetriever().getLongDate(it) }
            }
            else -> {}
        }
    }

    override fun handleViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.ShowErrorDialog -> showErrorDialog()
            is ViewEvent.Finish -> {
                // RESULT_OK tells the launching screen that the cancel went through.
                setResult(RESULT_OK)
                finish()
            }
            else -> {}
        }
    }

    companion object {
        private const val EXTRA_FIT_CLASS = "extraFitClass"

        private const val EXTRA_FIT_CLASS_ID = "extraFitClassId"

        /**
         * Each getIntent overload sets only one extra, which leaves the other null when read in
         * onCreate.
         */
        fun getIntent(context: Context, fitClassId: String) = Intent(context, CancelClassActivity::class.java).apply { putExtra(EXTRA_FIT_CLASS_ID, fitClassId) }

        fun getIntent(context: Context, fitClass: FitClass) = Intent(context, CancelClassActivity::class.java).apply { putExtra(EXTRA_FIT_CLASS, fitClass) }
        /**
         * Builds the same intent as the FitClass overload of getIntent.
         */
        fun launch(context: Context, fitClass: FitClass) : Intent{
            return Intent(context,CancelClassActivity::class.java).apply {
                putExtra(EXTRA_FIT_CLASS,fitClass)
            }
        }
    }

    /**
     * The dialog only has an accept button and does not finish the activity, so the user stays on
     * this screen.
     */
    private fun showErrorDialog() {
        CustomizableAlertDialog.Builder(this)
            .title(R.string.fit_cancelClassDialog_error_title)
            .description(R.string.fit_cancelClassDialog_error_body)
            .drawable(R.drawable.ic_dialog_error)
            .primaryText(R.string.accept)
            .buildAndShow()
    }
}
