package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * {@link IInterface} for operations available on a tile overlay on a map.
 */
public interface TileOverlayDelegate extends IInterface {
  /** Tells the api to clear the tile cache for this tile overlay. */
  void clearTileCache() throws RemoteException;

  /** Remove this object from the map. */
  void remove() throws RemoteException;

  /** Returns the id for this tile overlay. */
  String getId() throws RemoteException;

  /** Sets the z-index for this tile overlay. */
  void setZIndex(float z) throws RemoteException;

  /** Returns the transparency of this tile overlay. */
  float getTransparency() throws RemoteException;

  /** Sets the visibility for this tile overlay. */
  void setVisible(boolean visible) throws RemoteException;

  /**
   * Returns true if this object is the same as another.
   */
  boolean isSameAs(TileOverlayDelegate other) throws RemoteException;

  /** Returns the hash code of this object. */
  int hashCodeRemote() throws RemoteException;

  /** Returns a boolean indicating if this tile overlay is visible. */
  boolean isVisible() throws RemoteException;

  /** Sets the fade-in behavior for this tile overlay. */
  void setFadeIn(boolean fadeIn) throws RemoteException;

  /**
   * Sets the transparency for this tile overlay.
   */
  void setTransparency(float transparency) throws RemoteException;

  /** Returns the z-index for this tile overlay. */
  float getZIndex() throws RemoteException;

  /** Returns true if the tile overlay will fade in. */
  boolean getFadeIn() throws RemoteException;
}
