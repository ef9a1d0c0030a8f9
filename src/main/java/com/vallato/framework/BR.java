package com.vallato.framework;

/**
 * Integer ids, one per name, running from 1 to 28 in alphabetical order of the name. Zero is
 * reserved for _all.
 */
public class BR {

  /**
   * Zero is kept apart from every named id, which all start at 1.
   */
  public static final int _all = 0;

  public static final int account = 1;

  public static final int area = 2;

  public static final int click = 3;

  public static final int cn = 4;

  public static final int device = 5;

  public static final int draw = 6;

  public static final int electricity = 7;

  public static final int email = 8;

  public static final int gearArray = 9;

  public static final int gearDraw = 10;

  public static final int gid = 11;

  public static final int group = 12;

  public static final int liquidLevel = 13;

  public static final int log = 14;

  public static final int me = 15;

  public static final int mode = 16;

  public static final int name = 17;

  public static final int nickname = 18;

  public static final int oilName = 19;

  public static final int operation = 20;

  public static final int password = 21;

  public static final int show = 22;

  public static final int sign = 23;

  public static final int simVo = 24;

  public static final int staff = 25;

  public static final int status = 26;

  public static final int text = 27;

  public static final int timer = 28;
}
