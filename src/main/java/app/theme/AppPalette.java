package app.theme;

import e0.C_2;

/**
 * Color palette of the app theme.
 */
public abstract class AppPalette
{
  /**
   * Every entry is assigned exactly once in the static block and is reachable only through the
   * getters below. There are no setters.
   */
  private static final long transparent;
  private static final long brand;
  private static final long white;
  private static final long gray50;
  private static final long gray100;
  private static final long gray200;
  private static final long gray300;
  private static final long gray400;
  private static final long gray500;
  private static final long gray600;
  private static final long gray700;
  private static final long gray800;
  private static final long gray900;
  private static final long gray950;
  private static final long gray1000;
  private static final long defaultGray;
  private static final long blue50;
  private static final long blue100;
  private static final long blue300;
  private static final long blue500;
  private static final long blue600;
  private static final long blue700;
  private static final long defaultBlue;
  private static final long cyan50;
  private static final long cyan500;
  private static final long defaultCyan;
  private static final long violet;
  private static final long mint;
  private static final long red50;
  private static final long red500;
  private static final long red;
  private static final long red600;
  private static final long red700;
  private static final long defaultRed;
  private static final long green50;
  private static final long green500;
  private static final long orange50;
  private static final long orange500;
  private static final long orange600;
  private static final long orange700;
  private static final long defaultOrange;
  private static final long yellow500;
  private static final long yellow50;
  private static final long purple;

  static {
    // The only entry built with C_2.b. Every other entry goes through C_2.d with a long argument.
    transparent = C_2.b(0);
    brand = C_2.d(4284364754L);
    white = C_2.d(4294967295L);
    gray50 = C_2.d(4293980916L);
    gray100 = C_2.d(4292007898L);
    gray200 = C_2.d(4289968833L);
    gray300 = C_2.d(4287929768L);
    gray400 = C_2.d(4285890703L);
    gray500 = C_2.d(4283851638L);
    gray600 = C_2.d(4282337623L);
    gray700 = C_2.d(4281218367L);
    gray800 = C_2.d(4280428591L);
    gray900 = C_2.d(4280099111L);
    gray950 = C_2.d(4279704095L);
    gray1000 = C_2.d(4278914063L);
    // An alias copies the value of the field it names, so it must come after that field in this
    // block. Java rejects reading a blank final before it is assigned.
    defaultGray = gray500;
    blue50 = C_2.d(4293195519L);
    blue100 = C_2.d(4291554558L);
    blue300 = C_2.d(4282227958L);
    blue500 = C_2.d(4278218992L);
    blue600 = C_2.d(4278212302L);
    blue700 = C_2.d(4278206636L);
    defaultBlue = blue500;
    cyan50 = C_2.d(4293656575L);
    cyan500 = C_2.d(4282763001L);
    defaultCyan = cyan500;
    violet = C_2.d(4284626687L);
    mint = C_2.d(4278505095L);
    red50 = C_2.d(4294962663L);
    // red500 and red receive the same argument, so getRed500 and getDefaultRed return the same
    // value. Changing one of these two lines does not change the other.
    red500 = C_2.d(4294068044L);
    red = C_2.d(4294068044L);
    red600 = C_2.d(4291365427L);
    red700 = C_2.d(4289201976L);
    // Follows red, not red500, which matters if the two values ever differ.
    defaultRed = red;
    green50 = C_2.d(4294180841L);
    green500 = C_2.d(4283291195L);
    orange50 = C_2.d(4294964192L);
    orange500 = C_2.d(4294926344L);
    orange600 = C_2.d(4292559877L);
    orange700 = C_2.d(4290194692L);
    defaultOrange = orange500;
    yellow500 = C_2.d(4294952704L);
    yellow50 = C_2.d(4294966241L);
    purple = C_2.d(4287955199L);
  }

  /**
   * Each getter returns the value fixed at class load.
   */
  public static final long getRed50()
  {
    return red50;
  }

  public static final long getRed600()
  {
    return red600;
  }

  public static final long getRed700()
  {
    return red700;
  }

  public static final long getDefaultRed()
  {
    return defaultRed;
  }

  public static final long getBrand()
  {
    return brand;
  }

  public static final long getTransparent()
  {
    return transparent;
  }

  public static final long getViolet()
  {
    return violet;
  }

  public static final long getYellow50()
  {
    return yellow50;
  }

  public static final long getYellow500()
  {
    return yellow500;
  }

  public static final long getBlue100()
  {
    return blue100;
  }

  public static final long getBlue300()
  {
    return blue300;
  }

  public static final long getBlue50()
  {
    return blue50;
  }

  public static final long getBlue600()
  {
    return blue600;
  }

  public static final long getBlue700()
  {
    return blue700;
  }

  public static final long getMint()
  {
    return mint;
  }

  public static final long getGreen50()
  {
    return green50;
  }

  public static final long getGreen500()
  {
    return green500;
  }

  public static final long getCyan50()
  {
    return cyan50;
  }

  public static final long getDefaultCyan()
  {
    return defaultCyan;
  }

  public static final long getWhite()
  {
    return white;
  }

  public static final long getGray100()
  {
    return gray100;
  }

  public static final long getGray200()
  {
    return gray200;
  }

  public static final long getGray300()
  {
    return gray300;
  }

  public static final long getGray400()
  {
    return gray400;
  }

  public static final long getGray50()
  {
    return gray50;
  }

  public static final long getGray600()
  {
    return gray600;
  }

  public static final long getGray700()
  {
    return gray700;
  }

  public static final long getGray800()
  {
    return gray800;
  }

  public static final long getGray900()
  {
    return gray900;
  }

  public static final long getGray950()
  {
    return gray950;
  }

  public static final long getGray1000()
  {
    return gray1000;
  }

  public static final long getDefaultGray()
  {
    return defaultGray;
  }

  public static final long getDefaultOrange()
  {
    return defaultOrange;
  }

  public static final long getPurple()
  {
    return purple;
  }

  public static final long getRed500()
  {
    return red500;
  }
}
