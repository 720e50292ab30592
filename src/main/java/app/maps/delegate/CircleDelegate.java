/*
 * Declares the operations on one drawn circle that cross a Binder boundary: reading and changing
 * its center, radius, colors, stroke width and pattern, z-index, visibility, clickability and tag,
 * plus removal. Every method can throw RemoteException, so callers must handle a failed call.
 * CircleDelegateProxy implements it over a binder, and CircleDelegateStub is the base for a local
 * implementation.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface CircleDelegate extends IInterface {
    /**
     * Equality and hash code are asked of the implementation, not of Object's methods; the proxy
     * sends the other delegate as an interface and reads back a boolean.
     */
    boolean equalsRemote(CircleDelegate other) throws RemoteException;

    LatLng getCenter() throws RemoteException;

    int getFillColor() throws RemoteException;

    String getId() throws RemoteException;

    double getRadius() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    List<PatternItem> getStrokePattern() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    IObjectWrapper getTag() throws RemoteException;

    float getZIndex() throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setCenter(LatLng center) throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    void setRadius(double radius) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    void setStrokePattern(List<PatternItem> pattern) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    void setTag(IObjectWrapper tag) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;
}
