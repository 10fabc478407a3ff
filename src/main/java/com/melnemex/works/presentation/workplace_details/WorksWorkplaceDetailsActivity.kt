/*
 * Opens the shared detail screen for one workspace. Before the base activity is created, it builds
 * a dependency module from the workplace id and user status carried by the intent. createIntent
 * writes exactly the two extras that onCreate reads back.
 */
package com.melnemex.works.presentation.workplace_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melnemex.feature.detail.presentation.DetailActivity
import com.melnemex.works.di.getWorksWorkplaceDetailModule
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.model.Workspace
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class WorksWorkplaceDetailsActivity : DetailActivity<Workspace>() {
	override fun onCreate(savedInstanceState: Bundle?) {
		// A missing id or status throws IllegalArgumentException, and a status extra of another
		// type fails the cast.
		val moduleDeclaration = getWorksWorkplaceDetailModule(
			context = this,
			workplaceId = intent.getStringExtra(EXTRA_WORKS_WORKPLACE) ?: throw IllegalArgumentException(),
			userStatus = (intent.getSerializableExtra(EXTRA_WORKS_USER_STATUS) ?: throw IllegalArgumentException()) as UserStatus
		)

		// Unloading first clears definitions left from an earlier launch, so the module built from
		// this intent's id and status is the one in place before the superclass's onCreate runs.
		unloadKoinModules(moduleDeclaration)
		loadKoinModules(moduleDeclaration)

		super.onCreate(savedInstanceState)
	}

	companion object {
		private const val EXTRA_WORKS_WORKPLACE = "extraWorksWorkplace"
		private const val EXTRA_WORKS_USER_STATUS = "extraWorksUserStatus"

		/**
		 * UserStatus goes through the Serializable overload of putExtra, matching
		 * getSerializableExtra in onCreate.
		 */
		fun createIntent(context: Context, workplaceId: String, userStatus: UserStatus): Intent =
			Intent(context, WorksWorkplaceDetailsActivity::class.java)
				.putExtra(EXTRA_WORKS_WORKPLACE, workplaceId)
				.putExtra(EXTRA_WORKS_USER_STATUS, userStatus)
	}
}
