/*
 * Holds integer ids for the binding variable names used by this module's layouts;
 * DataBinderMapperImpl maps each id back to its name, with id 0 reported as "_all".
 */
package com.garrilix.qws;

/**
 * Binding variable ids of this module's layouts.
 */
public class BR {
  public static final int all = 0;
  public static final int callback = 1;
  public static final int click = 2;
  public static final int controller = 3;
  public static final int item = 4;
  public static final int navigationHandler = 5;
  public static final int pageData = 6;
  public static final int proxy = 7;
  public static final int result = 8;
  public static final int userImg = 9;
  public static final int viewModel = 10;
  public static final int vm = 11;
}
