/*
 * Maps each Amenity value to the drawable and string resource ids that display it, as default
 * extension methods that implementing classes get in scope. Both return raw resource ids, which
 * callers still resolve through resources.
 */
package com.melnemex.works.presentation

import android.content.Context
import com.melnemex.works.R
import com.melnemex.works.domain.model.Amenity

interface AmenityUIRetriever {

  fun Amenity.getIcon(context: Context): Int {
    // The when has no else branch, so a new Amenity value stops compiling until it gets an icon
    // here.
    return when (this) {
      Amenity.AIR_CONDITIONING -> R.drawable.ds_icon_ac_24dp
      Amenity.TEA_AND_COFFEE -> R.drawable.ds_icon_coffee_24dp
      Amenity.QUIET_ZONE -> R.drawable.ds_icon_silence_24dp
      Amenity.SOUNDPROOF -> R.drawable.ds_icon_mute_24dp
      Amenity.SECURITY_LOCK -> R.drawable.ds_icon_padlock_24dp
      Amenity.WHITE_BOARD -> R.drawable.ds_icon_whiteboard_24dp
      Amenity.INTERNET -> R.drawable.ds_icon_router_24dp
    }
  }

  fun Amenity.getName(context: Context): Int {
    // Also exhaustive, so a new Amenity value needs a name string here too.
    return when (this) {
      Amenity.AIR_CONDITIONING -> R.string.works_item_air_conditioning
      Amenity.TEA_AND_COFFEE -> R.string.works_item_tea_and_coffee
      Amenity.QUIET_ZONE -> R.string.works_item_quiet_zone
      Amenity.SOUNDPROOF -> R.string.works_item_soundproof
      Amenity.SECURITY_LOCK -> R.string.works_item_security_lock
      Amenity.WHITE_BOARD -> R.string.works_item_white_board
      Amenity.INTERNET -> R.string.works_item_internet
    }
  }
}
