package com.garrilix.splash;

/**
 * Binding variable ids of this module's layouts.
 */
public class BR {
  public static final int all = 0;
  public static final int clickHandler = 1;
  public static final int viewModel = 2;
}
