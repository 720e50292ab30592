/*
 * Declares one int property, val, with getter and setter.
 */
package io.realm;

public interface RealmIntInterface {
  int getVal();

  void setVal(int value);
}
