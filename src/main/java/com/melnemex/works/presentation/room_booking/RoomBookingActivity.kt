/*
 * Hosts the room booking navigation graph for one room. getIntent stores the room id as an extra.
 * onCreate reloads the Koin module, resolves RoomBookingViewModel from the activity's lifecycle
 * scope, and then starts the graph with that id as its roomId argument.
 */
package com.melnemex.works.presentation.room_booking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import com.melnemex.library.base.presentation.old_activity.StatelessJeffViewModelActivity
import com.melnemex.works.R
import com.melnemex.works.databinding.ActivityRoomBookingBinding
import com.melnemex.works.di.worksRoomBookingModule
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class RoomBookingActivity : StatelessJeffViewModelActivity<ActivityRoomBookingBinding, Nothing, RoomBookingViewModel>() {

    companion object {

        private const val EXTRA_WORKS_ROOM: String = "extraWorksRoom"

        /**
         * Puts the room id under the same extra key that onCreate reads back.
         */
        fun getIntent(context: Context, roomId: String): Intent {
            return Intent(context, RoomBookingActivity::class.java).apply {
                putExtra(EXTRA_WORKS_ROOM, roomId)
            }
        }
    }

    override lateinit var viewModel: RoomBookingViewModel

    override val viewBinding: (LayoutInflater) -> ActivityRoomBookingBinding = ActivityRoomBookingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reload the room booking module before resolving its view model
        unloadKoinModules(worksRoomBookingModule)
        loadKoinModules(worksRoomBookingModule)
        // This is assigned before super.onCreate, so the lateinit property is already set if the
        // base class's onCreate reads it.
        viewModel = lifecycleScope.viewModel<RoomBookingViewModel>(this).value
        super.onCreate(savedInstanceState)

        (supportFragmentManager.findFragmentById(R.id.nhf) as NavHostFragment).navController.setGraph(
            R.navigation.nav_graph_room_booking,
            Bundle().apply {
                // A missing extra gives a null roomId argument.
                putString("roomId", intent.getStringExtra(EXTRA_WORKS_ROOM))
            }
        )
    }

    override fun setupUI() {

    }

    /**
     * Nothing has no values, so no event can ever reach this handler.
     */
    override fun handleViewEvent(viewEvent: Nothing) {

    }
}
