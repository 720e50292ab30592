/*
 * Declares d2, an empty interface in io.realm with no members.
 */
package io.realm;

public interface d2 {
}
