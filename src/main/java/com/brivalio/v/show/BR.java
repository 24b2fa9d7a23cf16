package com.brivalio.v.show;

/**
 * Binding variable ids of this module's layouts. Ids 0 to 17 are those of the app mapper's BrNames
 * and BindingKeys; the names after them are the variables this module's bindings add.
 */
public class BR {
  public static final int all = 0;
  public static final int callback = 1;
  public static final int click = 2;
  public static final int controller = 3;
  public static final int errorDes = 4;
  public static final int errorDescription = 5;
  public static final int headUrl = 6;
  public static final int isTransparent = 7;
  public static final int item = 8;
  public static final int mBtnType = 9;
  public static final int mController = 10;
  public static final int mIsTransparent = 11;
  public static final int mSeeVideo = 12;
  public static final int mWatchVideo = 13;
  public static final int resource = 14;
  public static final int seeVideo = 15;
  public static final int sm = 16;
  public static final int vm = 17;
  public static final int clickHandler = 18;
  public static final int clickProxy = 19;
  public static final int flag = 20;
  public static final int fragment = 21;
  public static final int retryView = 22;
  public static final int showAd = 23;
  public static final int type = 24;
  public static final int viewModel = 25;
}
