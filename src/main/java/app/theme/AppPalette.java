/*
 * Defines the app's fixed color palette as Compose color longs, each computed once when the class
 * loads and returned unchanged by static getters. Most entries pass a long literal to
 * ColorKt.Color. The default entries instead copy an entry that is already assigned, so they
 * always equal their base shade. gray500, cyan500, red and orange500 have no getter of their own,
 * and callers reach them only through getDefaultGray, getDefaultCyan, getDefaultRed and
 * getDefaultOrange.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Color palette of the app theme.
 */
public abstract class AppPalette
{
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
  /**
   * Not a separate color: it holds gray500's value, so changing gray500's literal changes this
   * entry too.
   */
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
    // The only entry built with Color(int). Every other entry goes through Color(long).
    transparent = ColorKt.Color(0);
    // Each literal goes to ColorKt.Color(long), which reads it as a 32-bit ARGB value and returns
    // the packed color long stored here.
    brand = ColorKt.Color(4284364754L);
    white = ColorKt.Color(4294967295L);
    gray50 = ColorKt.Color(4293980916L);
    gray100 = ColorKt.Color(4292007898L);
    gray200 = ColorKt.Color(4289968833L);
    gray300 = ColorKt.Color(4287929768L);
    gray400 = ColorKt.Color(4285890703L);
    gray500 = ColorKt.Color(4283851638L);
    gray600 = ColorKt.Color(4282337623L);
    gray700 = ColorKt.Color(4281218367L);
    gray800 = ColorKt.Color(4280428591L);
    gray900 = ColorKt.Color(4280099111L);
    gray950 = ColorKt.Color(4279704095L);
    gray1000 = ColorKt.Color(4278914063L);
    // Reads gray500, so it must stay below gray500's assignment, because Java rejects reading a
    // blank static final before it is assigned; the same holds for the other default lines.
    defaultGray = gray500;
    blue50 = ColorKt.Color(4293195519L);
    blue100 = ColorKt.Color(4291554558L);
    blue300 = ColorKt.Color(4282227958L);
    blue500 = ColorKt.Color(4278218992L);
    blue600 = ColorKt.Color(4278212302L);
    blue700 = ColorKt.Color(4278206636L);
    defaultBlue = blue500;
    cyan50 = ColorKt.Color(4293656575L);
    cyan500 = ColorKt.Color(4282763001L);
    defaultCyan = cyan500;
    violet = ColorKt.Color(4284626687L);
    mint = ColorKt.Color(4278505095L);
    red50 = ColorKt.Color(4294962663L);
    red500 = ColorKt.Color(4294068044L);
    // Repeats red500's literal, so red and red500 hold the same color; editing only one of the two
    // literals splits them, and defaultRed follows red.
    red = ColorKt.Color(4294068044L);
    red600 = ColorKt.Color(4291365427L);
    red700 = ColorKt.Color(4289201976L);
    // Copies red, not red500; both carry the same literal, so getDefaultRed and getRed500 return
    // equal values.
    defaultRed = red;
    green50 = ColorKt.Color(4294180841L);
    green500 = ColorKt.Color(4283291195L);
    orange50 = ColorKt.Color(4294964192L);
    orange500 = ColorKt.Color(4294926344L);
    orange600 = ColorKt.Color(4292559877L);
    orange700 = ColorKt.Color(4290194692L);
    defaultOrange = orange500;
    yellow500 = ColorKt.Color(4294952704L);
    yellow50 = ColorKt.Color(4294966241L);
    purple = ColorKt.Color(4287955199L);
  }

  /**
   * Getters return the stored long directly; no color is rebuilt per call.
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

  /**
   * Returns red's value and is the only way for code outside the class to get the red entry.
   */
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

  /**
   * Only way for code outside the class to get cyan500.
   */
  public static final long getDefaultCyan()
  {
    return defaultCyan;
  }

  /**
   * AppColorSchemeKt reads this for three of its color scheme arguments.
   */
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

  /**
   * Only way for code outside the class to get gray500, which has no getter of its own.
   */
  public static final long getDefaultGray()
  {
    return defaultGray;
  }

  /**
   * Only way for code outside the class to get orange500; orange50, orange600 and orange700 have
   * no getters.
   */
  public static final long getDefaultOrange()
  {
    return defaultOrange;
  }

  public static final long getPurple()
  {
    return purple;
  }

  /**
   * Returns the same value as getDefaultRed, since red500 and red share a literal.
   */
  public static final long getRed500()
  {
    return red500;
  }
}
