/*
 * Declares the polyline operations that a binder stub implements locally or a proxy forwards;
 * every method may throw RemoteException when the call crosses processes. It parallels
 * PolygonDelegate but carries a width, one color and separate start and end Cap objects instead of
 * fill and stroke settings.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

/**
 * {@link IInterface} for operations available on a polyline on a map.
 */public interface PolylineDelegate extends IInterface {
  float getWidth() throws RemoteException;

  /**
   * Start and end caps are set and read independently through their own methods.
   */
  void setEndCap(Cap cap) throws RemoteException;

  void setColor(int color) throws RemoteException;

  /**
   * Compares through the delegates themselves rather than Java equals.
   */
  boolean isSameAs(PolylineDelegate other) throws RemoteException;

  void setWidth(float width) throws RemoteException;

  List<LatLng> getPoints() throws RemoteException;

  void setVisible(boolean visible) throws RemoteException;

  void setGeodesic(boolean geodesic) throws RemoteException;

  void setPattern(List<PatternItem> pattern) throws RemoteException;

  String getId() throws RemoteException;

  Cap getEndCap() throws RemoteException;

  void setJointType(int jointType) throws RemoteException;

  void setStartCap(Cap cap) throws RemoteException;

  List<PatternItem> getPattern() throws RemoteException;

  int getJointType() throws RemoteException;

  void setTag(com.google.android.gms.dynamic.IObjectWrapper obj) throws RemoteException;

  Cap getStartCap() throws RemoteException;

  boolean isGeodesic() throws RemoteException;

  int getColor() throws RemoteException;

  float getZIndex() throws RemoteException;

  /**
   * Separate from Object.hashCode, so callers who want the remote value must call it explicitly.
   */
  int hashCodeRemote() throws RemoteException;

  com.google.android.gms.dynamic.IObjectWrapper getTag() throws RemoteException;

  boolean isVisible() throws RemoteException;

  void setPoints(List<LatLng> points) throws RemoteException;

  void remove() throws RemoteException;

  void setZIndex(float z) throws RemoteException;

  boolean isClickable() throws RemoteException;

  void setClickable(boolean clickable) throws RemoteException;
}
