/*
 * Declares no methods or constants; it is an empty interface type.
 */
package app.maps.delegate;

public interface DelegateFactory {
}
