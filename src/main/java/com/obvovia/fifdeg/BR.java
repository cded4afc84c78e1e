/*
 * Defines a fixed table of int ids numbered 0 to 25, one per name such as account, item or
 * userName, in alphabetical order of the names.
 */
package com.obvovia.fifdeg;

public class BR {
  /**
   * _all takes 0, and each later id is one more than the one before it, so all ids are unique and
   * contiguous.
   */
  public static final int _all = 0;

  public static final int account = 1;

  public static final int actionNextText = 2;

  public static final int area_name = 3;

  public static final int birthday = 4;

  public static final int data = 5;

  public static final int info = 6;

  public static final int introduction = 7;

  public static final int isDefault = 8;

  public static final int isManager = 9;

  public static final int item = 10;

  public static final int lossContainerVisiable = 11;

  public static final int mHandler = 12;

  public static final int mPresenter = 13;

  public static final int name = 14;

  public static final int nick = 15;

  public static final int nick_name = 16;

  public static final int pageTitle = 17;

  public static final int pageType = 18;

  public static final int passWord = 19;

  public static final int photo = 20;

  public static final int protocolVisiable = 21;

  public static final int registerVisiable = 22;

  public static final int sex = 23;

  public static final int timerVisiable = 24;

  public static final int userName = 25;
}
