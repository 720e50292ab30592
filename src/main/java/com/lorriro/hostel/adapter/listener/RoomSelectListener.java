/*
 * HostelRoomAdapter calls this with a room that has no students, plus its position.
 */
package com.lorriro.hostel.adapter.listener;

import com.lorriro.hostel.model.FloorListWithRoomDataFile;

public interface RoomSelectListener {
    void onRoomSelected(FloorListWithRoomDataFile.RoomData roomData, int position);
}
