/*
 * Ids of the binding variables in this module's layouts. DataBinderMapperImpl in this package maps
 * the same numbers back to names, with 0 as "_all".
 */
package com.garrilix.common;

/**
 * Binding variable ids of this module's layouts.
 */
public class BR {
  public static final int all = 0;
  public static final int callback = 1;
  public static final int errorMessage = 2;
  public static final int fragment = 3;
  public static final int pageData = 4;
  public static final int retryableView = 5;
  public static final int titleBarAlpha = 6;
  public static final int userMeSettingModel = 7;
  public static final int viewModel = 8;
}
