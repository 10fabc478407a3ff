/*
 * Lets a Dagger component inject dependencies into a given RoomCancelActivity instance.
 */
package com.melnemex.works.presentation.room_cancel;

public interface RoomCancelActivity_GeneratedInjector {
  void injectRoomCancelActivity(RoomCancelActivity roomCancelActivity);
}
