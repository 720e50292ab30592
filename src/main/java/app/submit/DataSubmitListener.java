/*
 * Callback that receives user ids, name, room, bed, image path and camera type.
 */
package app.submit;

public interface DataSubmitListener {

    void onSubmit(String instituteUserId, String userUniqueId,
                  String userName, String roomName, String bedNo, String imagePath, int cameraType);

}
