/*
 * Assigns integer binding ids: 0 to _all and 1 to viewModule.
 */
package com.donkingliang.groupedadapter;

public class BR {
  public static final int _all = 0;

  public static final int viewModule = 1;
}
