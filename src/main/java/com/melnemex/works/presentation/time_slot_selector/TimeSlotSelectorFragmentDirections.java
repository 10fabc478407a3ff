/*
 * Describes the navigation action from the time-slot selector to the room booking confirmation
 * screen. The static factory method checks and stores three required arguments, the room id, the
 * selected day and the selected slots, in the action's HashMap, and the setters may replace them
 * under the same non-null rule. When navigation runs, getArguments turns the map into a Bundle and
 * getActionId names the action in the navigation graph, so the map keys and Bundle keys must stay
 * consistent with one another.
 */
package com.melnemex.works.presentation.time_slot_selector;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.melnemex.works.R;
import com.melnemex.works.presentation.parcelable.ParcelableTimeSlotDay;
import com.melnemex.works.presentation.parcelable.ParcelableTimeSlots;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Private constructor: the class is only a holder for the static factory method.
 */
public class TimeSlotSelectorFragmentDirections {
  private TimeSlotSelectorFragmentDirections() {
  }

  public static ActionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment actionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment(
      String roomId, ParcelableTimeSlotDay selectedTimeSlotDay,
      ParcelableTimeSlots selectedTimeSlots) {
    return new ActionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment(roomId, selectedTimeSlotDay, selectedTimeSlots);
  }

  /**
   * Action object handed to navigation; its arguments stay mutable through the setters, so a
   * shared instance can change after it is built.
   */
  public static class ActionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * All three arguments are checked before any is stored, so a failing call builds no object;
     * the first null found decides which argument the message names.
     */
    private ActionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment(String roomId,
        ParcelableTimeSlotDay selectedTimeSlotDay,
        ParcelableTimeSlots selectedTimeSlots) {
      if (roomId == null) {
        throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
      }
      if (selectedTimeSlotDay == null) {
        throw new IllegalArgumentException("Argument \"selectedTimeSlotDay\" is marked as non-null but was passed a null value.");
      }
      if (selectedTimeSlots == null) {
        throw new IllegalArgumentException("Argument \"selectedTimeSlots\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roomId", roomId);
      this.arguments.put("selectedTimeSlotDay", selectedTimeSlotDay);
      this.arguments.put("selectedTimeSlots", selectedTimeSlots);
    }

    /**
     * Each setter returns this so calls can be chained, and rejects null just as the constructor
     * does.
     */
    public ActionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment setRoomId(
        String roomId) {
      if (roomId == null) {
        throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roomId", roomId);
      return this;
    }

    public ActionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment setSelectedTimeSlotDay(
        ParcelableTimeSlotDay selectedTimeSlotDay) {
      if (selectedTimeSlotDay == null) {
        throw new IllegalArgumentException("Argument \"selectedTimeSlotDay\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedTimeSlotDay", selectedTimeSlotDay);
      return this;
    }

    public ActionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment setSelectedTimeSlots(
        ParcelableTimeSlots selectedTimeSlots) {
      if (selectedTimeSlots == null) {
        throw new IllegalArgumentException("Argument \"selectedTimeSlots\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedTimeSlots", selectedTimeSlots);
      return this;
    }

    /**
     * Builds a new Bundle on every call from the current map contents, so setter calls made
     * earlier show up in the next Bundle.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("roomId")) {
        String roomId = (String) arguments.get("roomId");
        __result.putString("roomId", roomId);
      }
      if (arguments.containsKey("selectedTimeSlotDay")) {
        ParcelableTimeSlotDay selectedTimeSlotDay = (ParcelableTimeSlotDay) arguments.get("selectedTimeSlotDay");
        // The test runs on the declared class: if ParcelableTimeSlotDay implements Parcelable the
        // value goes in with putParcelable, a type that is only Serializable goes in with
        // putSerializable, and a type that is neither throws UnsupportedOperationException here at
        // call time. A null value also takes the Parcelable branch, though the constructor and
        // setters never store null.
        if (Parcelable.class.isAssignableFrom(ParcelableTimeSlotDay.class) || selectedTimeSlotDay == null) {
          __result.putParcelable("selectedTimeSlotDay", (Parcelable) Parcelable.class.cast(selectedTimeSlotDay));
        } else if (Serializable.class.isAssignableFrom(ParcelableTimeSlotDay.class)) {
          __result.putSerializable("selectedTimeSlotDay", (Serializable) Serializable.class.cast(selectedTimeSlotDay));
        } else {
          throw new UnsupportedOperationException(ParcelableTimeSlotDay.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("selectedTimeSlots")) {
        ParcelableTimeSlots selectedTimeSlots = (ParcelableTimeSlots) arguments.get("selectedTimeSlots");
        // Same choice as for the day, applied to ParcelableTimeSlots.
        if (Parcelable.class.isAssignableFrom(ParcelableTimeSlots.class) || selectedTimeSlots == null) {
          __result.putParcelable("selectedTimeSlots", (Parcelable) Parcelable.class.cast(selectedTimeSlots));
        } else if (Serializable.class.isAssignableFrom(ParcelableTimeSlots.class)) {
          __result.putSerializable("selectedTimeSlots", (Serializable) Serializable.class.cast(selectedTimeSlots));
        } else {
          throw new UnsupportedOperationException(ParcelableTimeSlots.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; it also takes part in equals and
      // hashCode.
      return R.id.action_timeSlotSelectorFragment_to_roomBookingConfirmationFragment;
    }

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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment that = (ActionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment) object;
      // Each argument is compared first by key presence, then by value with null-aware equals, so
      // two actions are equal only when all three values and the action id match.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRoomId() != null ? getRoomId().hashCode() : 0);
      result = 31 * result + (getSelectedTimeSlotDay() != null ? getSelectedTimeSlotDay().hashCode() : 0);
      result = 31 * result + (getSelectedTimeSlots() != null ? getSelectedTimeSlots().hashCode() : 0);
      // With hashes a, b and c for the three values and id for the action, the result is (((31 +
      // a) * 31 + b) * 31 + c) * 31 + id, and a null value counts as 0.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Relies on each value object's own toString, so the output is only as readable as those
      // classes make it.
      return "ActionTimeSlotSelectorFragmentToRoomBookingConfirmationFragment(actionId=" + getActionId() + "){"
          + "roomId=" + getRoomId()
          + ", selectedTimeSlotDay=" + getSelectedTimeSlotDay()
          + ", selectedTimeSlots=" + getSelectedTimeSlots()
          + "}";
    }
  }
}
