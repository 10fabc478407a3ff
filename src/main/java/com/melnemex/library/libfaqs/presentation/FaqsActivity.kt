/*
 * Screen that loads the FAQs through FaqsViewModel and shows them in a FaqsFragment. onCreate
 * registers the Koin module, resolves the view model and asks for the FAQs. The result comes back
 * as a ViewEvent in handleViewEvent, which either swaps in the fragment or shows an error dialog
 * whose accept button asks again.
 */
package com.melnemex.library.libfaqs.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.melnemex.core.domain.model.newmodel.faq.BaseFaq
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelActivity
import com.melnemex.library.libfaqs.R
import com.melnemex.library.libfaqs.databinding.ActivityFaqsBinding
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules

class FaqsActivity :
    StatelessJeffViewModelActivity<ActivityFaqsBinding, FaqsViewModel.ViewEvents, FaqsViewModel>() {

    override val viewBinding: (LayoutInflater) -> ActivityFaqsBinding = { layoutInflater ->
        ActivityFaqsBinding.inflate(layoutInflater)
    }

    override lateinit var viewModel: FaqsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The module must be loaded before the view model is resolved from it. The lateinit
        // viewModel is assigned before super.onCreate, so it is already set when the base onCreate
        // runs.
        loadKoinModules(faqsModule)
        viewModel = lifecycleScope.viewModel<FaqsViewModel>(this).value
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so a recreated activity loads the FAQs again.
        viewModel.showFaqs()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // navigateToFaqsFragment never adds to the back stack, so with only the FAQ fragment
        // shown, back finishes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else
            super.onBackPressed()
    }

    override fun setupUI() {
        initTb(binding.tb)
    }

    override fun handleViewEvent(viewEvent: FaqsViewModel.ViewEvents): Unit = when (viewEvent) {
        FaqsViewModel.ViewEvents.ErrorGettingFaqs -> handleErrorPerform()
        is FaqsViewModel.ViewEvents.ShowFaqs -> navigateToFaqsFragment(viewEvent.faqs)
        // An empty list is treated like a failed load: it shows the same dialog and offers the
        // same retry.
        FaqsViewModel.ViewEvents.ErrorEmptyFaqs -> handleErrorPerform()
    }.exhaustive

    private fun navigateToFaqsFragment(faqs: List<BaseFaq>) {
        // replace is used, so a retry that succeeds swaps in a fresh fragment rather than stacking
        // one on another.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flRelaxServiceFragmentContainer, FaqsFragment.newInstance(faqs))
            .commit()
    }

    private fun handleErrorPerform() {
        CustomizableAlertDialog.Builder(this)
            .drawable(com.melnemex.core.resources.R.drawable.ill_sincro)
            .title(com.melnemex.core.resources.R.string.beautyCancelTurn_createTurnAlert_label)
            .description(com.melnemex.core.resources.R.string.network_error_body)
            .primaryText(com.melnemex.core.resources.R.string.accept)
            .onPrimary {
                // Accepting the dialog retries the load. Another failure shows another dialog, so
                // retries repeat until a load succeeds or the dialog is left some other way.
                viewModel.showFaqs()
            }.buildAndShow()
    }

    companion object {

        fun launch(context: Context) {
            context.startActivity(Intent(context, FaqsActivity::class.java))
        }

    }
}
