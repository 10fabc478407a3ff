/*
 * Hosts a multistep onboarding screen. onCreate inflates the layout and reads a
 * MultistepOnboarding from the launch intent. It hands both, with itself as callbacks, to a
 * renderer taken from the activity's Koin scope. The renderer drives the pager and calls back here
 * when a step is shown, the close button is pressed or the primary button is pressed. Each
 * callback tracks the matching analytics event when one is set, and the two click callbacks then
 * finish the activity. The companion builds the launch intent, and its deprecated launch helpers
 * all go through getIntent.
 */
package com.melnemex.library.onboarding.presentation.multistep

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.library.localization.UserLanguageAwareActivity
import com.melnemex.library.onboarding.data.dto.MultistepOnboarding
import com.melnemex.library.onboarding.data.dto.OnboardingStep
import com.melnemex.library.onboarding.databinding.ActivityMultistepOnboardingBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope

internal class MultistepOnboardingActivity : UserLanguageAwareActivity(), MultistepOnboardingRenderer.Callbacks {

    /**
     * Resolved lazily from the activity's scope on first use in onCreate, so it is the renderer
     * registered by the scoped definition in the multistep onboarding module.
     */
    private val renderer: MultistepOnboardingRenderer by lifecycleScope.inject()
    private val eventTracker: AnalyticsTrackerComponent by inject()
    private lateinit var onboarding: MultistepOnboarding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMultistepOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra, or one of another type, fails fast here, so the activity only starts
        // from an intent built by getIntent. onboarding must be set before setup because the exit
        // and primary callbacks read it.
        onboarding = intent.getSerializableExtra(ONBOARDING) as? MultistepOnboarding
            ?: throw IllegalArgumentException("Invalid MultistepOnboarding")
        renderer.setup(this, binding, this, onboarding)
    }

    override fun onStepVisited(step: OnboardingStep) {
        // Steps without a visit event are skipped without tracking anything.
        step.onVisitAnalyticEvent?.let(eventTracker::trackEvent)
    }

    override fun onExitClicked(currentStep: Int) {
        // The close event gets a Step parameter naming the page: index 0 gives first, 1 gives
        // second and any other index gives third, so index 2 and index 4 both report third. The
        // added entry replaces any Step key already in the event's parameters, and a copy is
        // tracked rather than the stored event.
        onboarding.onCloseClickAnalyticEvent?.let { event ->
            val updatedParameters = event.parameters + mapOf(
                STEP to when (currentStep) {
                    0 -> FIRST
                    1 -> SECOND
                    else -> THIRD
                },
            )
            eventTracker.trackEvent(event.copy(parameters = updatedParameters))
        }
        finish()
    }

    override fun onPrimaryClicked() {
        onboarding.onPrimaryClickAnalyticEvent?.let(eventTracker::trackEvent)
        finish()
    }

    companion object {

        const val REQUEST_CODE: Int = 1008

        private const val ONBOARDING = "ONBOARDING"
        private const val STEP = "Step"
        private const val FIRST = "first"
        private const val SECOND = "second"
        private const val THIRD = "third"

        fun getIntent(context: Context, onboarding: MultistepOnboarding): Intent =
            Intent(context, MultistepOnboardingActivity::class.java).apply {
                putExtra(ONBOARDING, onboarding)
            }

        @Deprecated(
            message = "Use getIntent() instead",
            replaceWith = ReplaceWith(
                "context.startActivity(MultistepOnboardingActivity.getIntent(context, onboarding))",
                imports = [
                    "com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity" +
                            ".Companion.getIntent",
                ],
            ),
        )
        fun launch(context: Context, onboarding: MultistepOnboarding) =
            context.startActivity(getIntent(context, onboarding))

        @Deprecated(
            message = "Use getIntent() instead",
            replaceWith = ReplaceWith(
                "startActivityForResult(MultistepOnboardingActivity.getIntent(context, onboarding), " +
                        "REQUEST_CODE)",
                imports = [
                    "com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity" +
                            ".Companion.getIntent",
                ],
            ),
        )
        /**
         * requireContext throws if the fragment is not attached at call time.
         */
        fun launchForResult(fragment: Fragment, onboarding: MultistepOnboarding) =
            fragment.startActivityForResult(getIntent(fragment.requireContext(), onboarding), REQUEST_CODE)

        @Deprecated(
            message = "Use getIntent() instead",
            replaceWith = ReplaceWith(
                "startActivityForResult(MultistepOnboardingActivity.getIntent(context, onboarding), " +
                        "REQUEST_CODE)",
                imports = [
                    "com.melnemex.library.onboarding.presentation.multistep.MultistepOnboardingActivity" +
                            ".Companion.getIntent",
                ],
            ),
        )
        fun launchForResult(activity: Activity, onboarding: MultistepOnboarding) =
            activity.startActivityForResult(getIntent(activity, onboarding), REQUEST_CODE)
    }
}
