package com.eltetix.ui.help.presentation.entryPoints.contactUs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.melnemex.R
import com.melnemex.library.localization.UserLanguageAwareActivity
import com.eltetix.ui.help.domain.IncidenceType
import com.eltetix.ui.help.presentation.contactUs.ContactUsFragment
import com.eltetix.ui.help.presentation.createIncidence.CreateIncidenceFragment

class ContactUsActivity : UserLanguageAwareActivity() {
    override fun onBackPressed() {
        // This pops only back-stack entries. The replace transactions here add none, so back from
        // either screen falls through to the default handling.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        // The toolbar navigation button follows the same back rule.
        findViewById<Toolbar>(R.id.tbContactUs)
            .setNavigationOnClickListener { onBackPressed() }

        // This runs on every onCreate, so after recreation the container is reset to the
        // contact-us screen.
        navigateToContactUs()
    }

    private fun navigateToContactUs() {
        val contactUsFragment = ContactUsFragment {
            navigateToSendEmail()
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContactUsFragmentContainer, contactUsFragment)
            .commit()
    }

    private fun navigateToSendEmail() {
        val sendEmailFragment = CreateIncidenceFragment.newInstance(
            IncidenceType.GENERAL_FEEDBACK,
        ) {
            // The whole activity closes once the incidence screen reports completion.
            finish()
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContactUsFragmentContainer, sendEmailFragment)
            .commit()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(context, ContactUsActivity::class.java),
            )
        }
    }
}
