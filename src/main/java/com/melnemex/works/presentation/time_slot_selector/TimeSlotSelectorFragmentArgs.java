/*
 * Carries the one navigation argument, a non-null roomId String, for the time-slot selector
 * screen. fromBundle reads and validates it from a Bundle, toBundle writes it back, and Builder
 * creates or edits instances. All three keep the value in a private HashMap under the key
 * "roomId", so that key string must stay identical across every method. Instances compare, hash
 * and print by roomId alone.
 */
package com.melnemex.works.presentation.time_slot_selector;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TimeSlotSelectorFragmentArgs implements NavArgs {
  /**
   * Raw HashMap keyed by argument name; the getters cast the stored value back to String.
   */
  private final HashMap arguments = new HashMap();

  private TimeSlotSelectorFragmentArgs() {
  }

  private TimeSlotSelectorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TimeSlotSelectorFragmentArgs fromBundle(Bundle bundle) {
    TimeSlotSelectorFragmentArgs __result = new TimeSlotSelectorFragmentArgs();
    // Sets the class loader before reading so the Bundle can unmarshal its contents.
    bundle.setClassLoader(TimeSlotSelectorFragmentArgs.class.getClassLoader());
    // A missing key and a present-but-null value both throw IllegalArgumentException, since roomId
    // has no default.
    if (bundle.containsKey("roomId")) {
      String roomId;
      roomId = bundle.getString("roomId");
      if (roomId == null) {
        throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roomId", roomId);
    } else {
      throw new IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getRoomId() {
    return (String) arguments.get("roomId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The no-arg constructor leaves the map empty, but fromBundle and Builder always store roomId,
    // so every instance they produce writes it here.
    if (arguments.containsKey("roomId")) {
      String roomId = (String) arguments.get("roomId");
      __result.putString("roomId", roomId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    TimeSlotSelectorFragmentArgs that = (TimeSlotSelectorFragmentArgs) object;
    if (arguments.containsKey("roomId") != that.arguments.containsKey("roomId")) {
      return false;
    }
    if (getRoomId() != null ? !getRoomId().equals(that.getRoomId()) : that.getRoomId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: roomId "A" (hash 65) gives 31 * 1 + 65 = 96; a null roomId gives 31.
    result = 31 * result + (getRoomId() != null ? getRoomId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TimeSlotSelectorFragmentArgs{"
        + "roomId=" + getRoomId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setRoomId on this builder does not change the original
     * instance.
     */
    public Builder(TimeSlotSelectorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String roomId) {
      if (roomId == null) {
        throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roomId", roomId);
    }

    public TimeSlotSelectorFragmentArgs build() {
      TimeSlotSelectorFragmentArgs result = new TimeSlotSelectorFragmentArgs(arguments);
      return result;
    }

    public Builder setRoomId(String roomId) {
      if (roomId == null) {
        throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roomId", roomId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getRoomId() {
      return (String) arguments.get("roomId");
    }
  }
}
