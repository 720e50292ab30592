package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

/**
 * {@link IInterface} for operations available on a polygon on a map.
 */
public interface PolygonDelegate extends IInterface {
  /**
   * Sets whether this polygon is clickable.
   *
   * @throws RemoteException if the remote call fails
   */
  void setClickable(boolean clickable) throws RemoteException;

  /**
   * Returns the list of {@link LatLng}s for this polygon.
   *
   * @throws RemoteException if the remote call fails
   */
  List<LatLng> getPoints() throws RemoteException;

  /**
   * Sets the vertices of this polygon.
   *
   * @throws RemoteException if the remote call fails
   */
  void setPoints(List<LatLng> path) throws RemoteException;

  /**
   * Sets the width for this polygon's outline.
   *
   * @throws RemoteException if the remote call fails
   */
  void setStrokeWidth(float width) throws RemoteException;

  /**
   * Sets the color for this polygon's outline, in the ARGB format.
   *
   * @throws RemoteException if the remote call fails
   */
  void setStrokeColor(int color) throws RemoteException;

  /**
   * Sets the pattern for this polygon's outline.
   *
   * @throws RemoteException if the remote call fails
   */
  void setStrokePattern(List<PatternItem> pattern) throws RemoteException;

  /** Returns the pattern for this polygon's outline. */
  List<PatternItem> getStrokePattern() throws RemoteException;

  /**
   * Sets the stroke joint type for this polygon.
   *
   * @throws RemoteException if the remote call fails
   */
  void setStrokeJointType(int jointType) throws RemoteException;

  /**
   * Returns the stroke joint type for this polygon.
   *
   * @throws RemoteException if the remote call fails
   */
  int getStrokeJointType() throws RemoteException;

  /**
   * Returns a boolean indicating if this polygon is visible.
   *
   * @throws RemoteException if the remote call fails
   */
  boolean isVisible() throws RemoteException;

  /**
   * Returns a boolean indicating if this polygon is clickable.
   *
   * @throws RemoteException if the remote call fails
   */
  boolean isClickable() throws RemoteException;

  /**
   * Sets the color to fill in this polygon, in ARGB format.
   *
   * @throws RemoteException if the remote call fails
   */
  void setFillColor(int color) throws RemoteException;

  /**
   * The setting for geodesic property.
   *
   * @throws RemoteException if the remote call fails
   */
  void setGeodesic(boolean geodesic) throws RemoteException;

  /**
   * Returns the color used to fill this polygon, in ARGB format.
   *
   * @throws RemoteException if the remote call fails
   */
  int getFillColor() throws RemoteException;

  /**
   * Returns the color used to stroke this polygon's outline, in ARGB format.
   *
   * @throws RemoteException if the remote call fails
   */
  int getStrokeColor() throws RemoteException;

  /**
   * Returns the geodesic property of this polygon.
   *
   * @throws RemoteException if the remote call fails
   */
  boolean isGeodesic() throws RemoteException;

  /**
   * Removes this polygon from the map.
   *
   * @throws RemoteException if the remote call fails
   */
  void remove() throws RemoteException;

  /**
   * Returns true if this Polygon is equal to another Polygon.
   *
   * @throws RemoteException if the remote call fails
   */
  boolean isSameAs(PolygonDelegate other) throws RemoteException;

  /**
   * Returns the hash code of this object.
   *
   * @throws RemoteException if the remote call fails
   */
  int hashCodeRemote() throws RemoteException;

  /**
   * Sets whether this polygon is visible.
   *
   * @throws RemoteException if the remote call fails
   */
  void setVisible(boolean visible) throws RemoteException;

  /**
   * Returns the id of this polygon.
   *
   * @throws RemoteException if the remote call fails
   */
  String getId() throws RemoteException;

  /**
   * Sets the z-index for this polygon.
   *
   * @throws RemoteException if the remote call fails
   */
  void setZIndex(float zIndex) throws RemoteException;

  /**
   * Returns the z-index for this polygon.
   *
   * @throws RemoteException if the remote call fails
   */
  float getZIndex() throws RemoteException;

  /**
   * Returns the width for this polygon's outline.
   *
   * @throws RemoteException if the remote call fails
   */
  float getStrokeWidth() throws RemoteException;

  /**
   * Sets the tag with a wrapper object.
   *
   * @param obj wrapper which is used to set the tag.
   * @throws RemoteException if the remote call fails
   */
  void setTag(com.google.android.gms.dynamic.IObjectWrapper obj) throws RemoteException;

  /**
   * Get the wrapper object for the tag.
   *
   * @return The wrapper for this tag.
   * @throws RemoteException if the remote call fails
   */
  com.google.android.gms.dynamic.IObjectWrapper getTag() throws RemoteException;

  /** Sets the holes for this polygon */
  void setHoles(List holes) throws RemoteException;

  /** Gets the holes of this polygon */
  List getHoles() throws RemoteException;
}
