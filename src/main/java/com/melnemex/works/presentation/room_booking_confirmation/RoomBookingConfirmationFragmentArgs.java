/*
 * Carries the three required arguments of the room booking confirmation screen, moving them
 * between a Bundle and typed getters. fromBundle reads and validates each key in turn, and
 * toBundle writes back whatever keys the internal map holds. Builder assembles or edits a set of
 * values before build copies them into a new instance. All values live in one untyped HashMap
 * keyed by argument name, and equals, hashCode and toString read them through the getters.
 */
package com.melnemex.works.presentation.room_booking_confirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.melnemex.works.presentation.parcelable.ParcelableTimeSlotDay;
import com.melnemex.works.presentation.parcelable.ParcelableTimeSlots;

import java.io.Serializable;
import java.util.HashMap;

public class RoomBookingConfirmationFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The key strings must match across fromBundle, toBundle,
   * the getters and the Builder, or lookups return null.
   */
  private final HashMap arguments = new HashMap();

  private RoomBookingConfirmationFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later Builder setter calls do not change an instance that is
   * already built.
   */
  private RoomBookingConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RoomBookingConfirmationFragmentArgs fromBundle(Bundle bundle) {
    RoomBookingConfirmationFragmentArgs __result = new RoomBookingConfirmationFragmentArgs();
    // The class loader is set before reading so the custom Parcelable types can be unmarshalled
    // from the bundle.
    bundle.setClassLoader(RoomBookingConfirmationFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first failure throws. For example, a bundle
    // missing both roomId and selectedTimeSlotDay reports only roomId.
    if (bundle.containsKey("roomId")) {
      String roomId;
      roomId = bundle.getString("roomId");
      // A key that is present but mapped to null is rejected just like a missing key, though with
      // a different message.
      if (roomId == null) {
        throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roomId", roomId);
    } else {
      throw new IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedTimeSlotDay")) {
      // Both checks test fixed classes, so the outcome is the same on every call. The else branch
      // runs only if ParcelableTimeSlotDay implements neither interface.
      if (Parcelable.class.isAssignableFrom(ParcelableTimeSlotDay.class) || Serializable.class.isAssignableFrom(ParcelableTimeSlotDay.class)) {
        // The cast throws ClassCastException if the key holds an object of another type.
        ParcelableTimeSlotDay selectedTimeSlotDay = (ParcelableTimeSlotDay) bundle.get("selectedTimeSlotDay");
        if (selectedTimeSlotDay == null) {
          throw new IllegalArgumentException("Argument \"selectedTimeSlotDay\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedTimeSlotDay", selectedTimeSlotDay);
      } else {
        throw new UnsupportedOperationException(ParcelableTimeSlotDay.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedTimeSlotDay\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedTimeSlots")) {
      // Same type check and null rule as for selectedTimeSlotDay.
      if (Parcelable.class.isAssignableFrom(ParcelableTimeSlots.class) || Serializable.class.isAssignableFrom(ParcelableTimeSlots.class)) {
        ParcelableTimeSlots selectedTimeSlots = (ParcelableTimeSlots) bundle.get("selectedTimeSlots");
        if (selectedTimeSlots == null) {
          throw new IllegalArgumentException("Argument \"selectedTimeSlots\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedTimeSlots", selectedTimeSlots);
      } else {
        throw new UnsupportedOperationException(ParcelableTimeSlots.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedTimeSlots\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getRoomId() {
    // Unchecked cast that returns null when the key is absent. Instances from fromBundle and from
    // Builder always hold all three keys.
    return (String) arguments.get("roomId");
  }

  @SuppressWarnings("unchecked")
  public ParcelableTimeSlotDay getSelectedTimeSlotDay() {
    return (ParcelableTimeSlotDay) arguments.get("selectedTimeSlotDay");
  }

  @SuppressWarnings("unchecked")
  public ParcelableTimeSlots getSelectedTimeSlots() {
    return (ParcelableTimeSlots) arguments.get("selectedTimeSlots");
  }

  /**
   * Writes back only the keys present in the map, under the same names that fromBundle reads, so
   * fromBundle(toBundle()) gives an equal instance.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("roomId")) {
      String roomId = (String) arguments.get("roomId");
      __result.putString("roomId", roomId);
    }
    if (arguments.containsKey("selectedTimeSlotDay")) {
      ParcelableTimeSlotDay selectedTimeSlotDay = (ParcelableTimeSlotDay) arguments.get("selectedTimeSlotDay");
      // A null value goes through putParcelable, because Parcelable.class.cast accepts null.
      // Otherwise Parcelable is preferred over Serializable when the type implements both.
      if (Parcelable.class.isAssignableFrom(ParcelableTimeSlotDay.class) || selectedTimeSlotDay == null) {
        __result.putParcelable("selectedTimeSlotDay", Parcelable.class.cast(selectedTimeSlotDay));
      } else if (Serializable.class.isAssignableFrom(ParcelableTimeSlotDay.class)) {
        __result.putSerializable("selectedTimeSlotDay", Serializable.class.cast(selectedTimeSlotDay));
      } else {
        throw new UnsupportedOperationException(ParcelableTimeSlotDay.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("selectedTimeSlots")) {
      ParcelableTimeSlots selectedTimeSlots = (ParcelableTimeSlots) arguments.get("selectedTimeSlots");
      // Same Parcelable-first choice as for selectedTimeSlotDay.
      if (Parcelable.class.isAssignableFrom(ParcelableTimeSlots.class) || selectedTimeSlots == null) {
        __result.putParcelable("selectedTimeSlots", Parcelable.class.cast(selectedTimeSlots));
      } else if (Serializable.class.isAssignableFrom(ParcelableTimeSlots.class)) {
        __result.putSerializable("selectedTimeSlots", Serializable.class.cast(selectedTimeSlots));
      } else {
        throw new UnsupportedOperationException(ParcelableTimeSlots.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances are equal only if each key is present in both or in neither, and the values
   * match. The presence checks tell an absent key apart from one mapped to null, which the getters
   * alone cannot do.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RoomBookingConfirmationFragmentArgs that = (RoomBookingConfirmationFragmentArgs) object;
    if (arguments.containsKey("roomId") != that.arguments.containsKey("roomId")) {
      return false;
    }
    if (getRoomId() != null ? !getRoomId().equals(that.getRoomId()) : that.getRoomId() != null) {
      return false;
    }
    if (arguments.containsKey("selectedTimeSlotDay") != that.arguments.containsKey("selectedTimeSlotDay")) {
      return false;
    }
    if (getSelectedTimeSlotDay() != null ? !getSelectedTimeSlotDay().equals(that.getSelectedTimeSlotDay()) : that.getSelectedTimeSlotDay() != null) {
      return false;
    }
    if (arguments.containsKey("selectedTimeSlots") != that.arguments.containsKey("selectedTimeSlots")) {
      return false;
    }
    if (getSelectedTimeSlots() != null ? !getSelectedTimeSlots().equals(that.getSelectedTimeSlots()) : that.getSelectedTimeSlots() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the three values with the usual multiplier of 31, counting null as 0. For example, with
   * all three null the result is 31*(31*(31*1+0)+0)+0 = 29791. Key presence is not mixed in, which
   * stays consistent with equals because equal instances have equal values.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getRoomId() != null ? getRoomId().hashCode() : 0);
    result = 31 * result + (getSelectedTimeSlotDay() != null ? getSelectedTimeSlotDay().hashCode() : 0);
    result = 31 * result + (getSelectedTimeSlots() != null ? getSelectedTimeSlots().hashCode() : 0);
    return result;
  }

  /**
   * Prints each value through its own toString, showing null for an absent value.
   */
  @Override
  public String toString() {
    return "RoomBookingConfirmationFragmentArgs{"
        + "roomId=" + getRoomId()
        + ", selectedTimeSlotDay=" + getSelectedTimeSlotDay()
        + ", selectedTimeSlots=" + getSelectedTimeSlots()
        + "}";
  }

  /**
   * Mutable holder for assembling arguments. build copies its map, so one Builder can produce
   * several independent instances.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's values for editing. The map is copied, so changes do not
     * reach the original.
     */
    public Builder(RoomBookingConfirmationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires all three values up front and throws IllegalArgumentException on the first null,
     * checked in parameter order.
     */
    public Builder(String roomId, ParcelableTimeSlotDay selectedTimeSlotDay,
        ParcelableTimeSlots selectedTimeSlots) {
      if (roomId == null) {
        throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roomId", roomId);
      if (selectedTimeSlotDay == null) {
        throw new IllegalArgumentException("Argument \"selectedTimeSlotDay\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedTimeSlotDay", selectedTimeSlotDay);
      if (selectedTimeSlots == null) {
        throw new IllegalArgumentException("Argument \"selectedTimeSlots\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedTimeSlots", selectedTimeSlots);
    }

    /**
     * Does no validation of its own. Completeness comes from the constructors, since no setter can
     * remove a key.
     */
    public RoomBookingConfirmationFragmentArgs build() {
      RoomBookingConfirmationFragmentArgs result = new RoomBookingConfirmationFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter replaces the value under its key, rejects null with IllegalArgumentException and
     * returns this for chaining.
     */
    public Builder setRoomId(String roomId) {
      if (roomId == null) {
        throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roomId", roomId);
      return this;
    }

    public Builder setSelectedTimeSlotDay(ParcelableTimeSlotDay selectedTimeSlotDay) {
      if (selectedTimeSlotDay == null) {
        throw new IllegalArgumentException("Argument \"selectedTimeSlotDay\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedTimeSlotDay", selectedTimeSlotDay);
      return this;
    }

    public Builder setSelectedTimeSlots(ParcelableTimeSlots selectedTimeSlots) {
      if (selectedTimeSlots == null) {
        throw new IllegalArgumentException("Argument \"selectedTimeSlots\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedTimeSlots", selectedTimeSlots);
      return this;
    }

    /**
     * Builder getters return the values staged so far, before build.
     */
    @SuppressWarnings("unchecked")
    public String getRoomId() {
      return (String) arguments.get("roomId");
    }

    @SuppressWarnings("unchecked")
    public ParcelableTimeSlotDay getSelectedTimeSlotDay() {
      return (ParcelableTimeSlotDay) arguments.get("selectedTimeSlotDay");
    }

    @SuppressWarnings("unchecked")
    public ParcelableTimeSlots getSelectedTimeSlots() {
      return (ParcelableTimeSlots) arguments.get("selectedTimeSlots");
    }
  }
}
