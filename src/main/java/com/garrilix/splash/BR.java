package com.garrilix.splash;

/**
 * Binding variable ids of this module's layouts.
 */
public class BR {
  public static final int _all = 0;
  public static final int viewModel = 1;
}
