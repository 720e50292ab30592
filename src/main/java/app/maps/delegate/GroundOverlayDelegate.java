/*
 * Declares the Binder-facing operations on one ground overlay: image, position, bounds, width and
 * height, bearing, transparency, z-index, visibility, clickability and tag, plus removal, identity
 * and remote equality. Each method may throw RemoteException. GroundOverlayDelegateProxy
 * implements it through transaction codes, and GroundOverlayDelegateStub is the base for a local
 * implementation.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface GroundOverlayDelegate extends IInterface {
    boolean equalsRemote(GroundOverlayDelegate other) throws RemoteException;

    float getBearing() throws RemoteException;

    LatLngBounds getBounds() throws RemoteException;

    IObjectWrapper getTag() throws RemoteException;

    float getTransparency() throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setBearing(float bearing) throws RemoteException;

    void setBounds(LatLngBounds bounds) throws RemoteException;

    /**
     * Two overloads: the proxy sends width and height together as code 6, and width alone as code
     * 5 with no height written.
     */
    void setDimensions(float width, float height) throws RemoteException;

    void setDimensions(float width) throws RemoteException;

    /**
     * The image is an opaque IObjectWrapper, such as the handles BitmapDescriptorFactoryProxy
     * returns.
     */
    void setImage(IObjectWrapper image) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setTag(IObjectWrapper tag) throws RemoteException;

    void setTransparency(float transparency) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    String getId() throws RemoteException;

    float getZIndex() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    float getHeight() throws RemoteException;

    float getWidth() throws RemoteException;
}
