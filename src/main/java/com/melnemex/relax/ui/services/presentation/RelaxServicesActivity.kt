/*
 * Hosts the relax services flow in one fragment container: a services list, a detail screen opened
 * from it, and exits to turn scheduling or FAQs. Fragments get navigation as function references
 * to this activity's private methods, so they move on by calling back here. The toolbar button
 * reports to the view model, which answers with a view event that opens FAQs.
 */
package com.melnemex.relax.ui.services.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.relax.RelaxCategory
import com.melnemex.core.domain.model.relax.RelaxService
import com.melnemex.feature.turnscheduled.presentation.TurnScheduledActivity
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelActivity
import com.melnemex.library.libfaqs.presentation.FaqsActivity
import com.melnemex.relax.R
import com.melnemex.relax.databinding.ActivityRelaxServicesBinding
import com.melnemex.relax.ui.services.presentation.RelaxServicesViewModel.ViewEvents
import com.melnemex.relax.ui.services.presentation.detail.RelaxServicesDetailFragment
import com.melnemex.relax.ui.services.presentation.list.RelaxServicesListFragment
import org.koin.androidx.scope.lifecycleScope

class RelaxServicesActivity : StatelessJeffViewModelActivity<ActivityRelaxServicesBinding, ViewEvents, RelaxServicesViewModel>() {

    companion object {
        /**
         * Starts the screen with no extras, so on a fresh start the first screen shown is the list
         * added in onCreate.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, RelaxServicesActivity::class.java))
        }
    }

    override val viewBinding: (LayoutInflater) -> ActivityRelaxServicesBinding = { ActivityRelaxServicesBinding.inflate(it) }

    override val viewModel: RelaxServicesViewModel by lifecycleScope.inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Screens restored by super.onCreate are built through newInstance too, so they keep their
        // navigation callbacks; their saved arguments then replace the ones given here.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                RelaxServicesListFragment::class.java.name ->
                    RelaxServicesListFragment.newInstance(::navigateToRelaxServicesDetail, ::navigateToTurnScheduled)
                RelaxServicesDetailFragment::class.java.name ->
                    RelaxServicesDetailFragment.newInstance(RelaxService("", "", "", "", "", 0f), ::navigateToTurnScheduled)
                else -> super.instantiate(classLoader, className)
            }
        }
        // Comes after the factory assignment because this call recreates saved fragments, which
        // need the factory already in place.
        super.onCreate(savedInstanceState)
        // On a restore the fragment manager already brings back the shown screen and its back
        // stack, so adding a list here would replace it.
        if (savedInstanceState == null) {
            navigateToRelaxServicesList()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow follows the same back rules as the system back button.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Only the detail screen is put on the back stack, so a pop goes from detail back to the
        // list, while back on the list leaves the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun setupUI() {
        initTb(binding.tb)
        binding.tb.setIbClickListener {
            // Picks the FAQ handler from the kind of the first fragment in the manager; a fragment
            // of any other kind makes the click do nothing.
            val fragment = supportFragmentManager.fragments[0]
            if (fragment is RelaxServicesListFragment) {
                viewModel.handleFaqsClickedOnList()
            } else if (fragment is RelaxServicesDetailFragment) {
                viewModel.handleFaqsClickedOnDetail()
            }
        }
    }

    override fun handleViewEvent(viewEvent: ViewEvents) {
        when (viewEvent) {
            ViewEvents.FaqsClicked -> navigateToFaqs()
        }.exhaustive
    }

    private fun navigateToRelaxServicesList() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flRelaxServiceFragmentContainer,
                RelaxServicesListFragment.newInstance(::navigateToRelaxServicesDetail, ::navigateToTurnScheduled)
            )
            .commit()
    }

    /**
     * Replacing the list keeps a single fragment in the container, and the back stack entry lets
     * back bring the list again.
     */
    private fun navigateToRelaxServicesDetail(relaxService: RelaxService) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flRelaxServiceFragmentContainer,
                RelaxServicesDetailFragment.newInstance(relaxService, ::navigateToTurnScheduled)
            )
            .addToBackStack("RelaxServicesDetailFragment")
            .commit()
    }

    private fun navigateToTurnScheduled(
        providerId: String,
        providerCode: String,
        customerId: String,
        category: RelaxCategory
    ) {
        // Only the AT_HOME category sets relaxAtHome to true; every other category sends false.
        TurnScheduledActivity.launch(
            this,
            BusinessType.RELAX,
            providerId,
            providerCode,
            customerId,
            emptyList(),
            relaxAtHome = category == RelaxCategory.AT_HOME
        )
        // Closes this screen, so leaving the scheduling screen does not return to the services
        // list.
        finish()
    }

    private fun navigateToFaqs() {
        FaqsActivity.launch(this)
    }
}
