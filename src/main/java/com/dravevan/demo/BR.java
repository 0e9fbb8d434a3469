/*
 * Integer ids of binding variables, matching by value the names in the mapper's BR lookup.
 */
package com.dravevan.demo;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int host = 2;

  public static final int onClickListener = 3;

  public static final int textStr = 4;

  public static final int vm = 5;
}
