package app.theme;

import L.o_2;

/**
 * Stateless holder reached through INSTANCE. Each getter reads one token set from its ThemeLocals
 * entry through the composer.
 */
public final class AppTheme
{
  public static final AppTheme INSTANCE = new AppTheme();

  private AppTheme()
  {
  }

  /**
   * The cast throws ClassCastException if the value supplied for getLocalColors is not a
   * ColorTokens. The same holds for the other getters and their types.
   */
  public final ColorTokens getColors(L.l_2 composer, int changed)
  {
    // Each getter uses its own integer key here and passes the same key to o_2.S.
    composer.z(1690089104);

    if(o_2.G())
      o_2.S(1690089104, changed, -1, "ch.velsator.boardroom.component.materialtheme.VelsatorTheme.<get-colors> (VelsatorTheme.kt:34)");
    ColorTokens object = (ColorTokens)composer.M(ThemeLocals.getLocalColors());

    if(o_2.G())
      o_2.R();
    composer.S();
    return object;
  }

  public final ElevationTokens getElevation(L.l_2 composer, int changed)
  {
    composer.z(1445750997);

    if(o_2.G())
      o_2.S(1445750997, changed, -1, "ch.velsator.boardroom.component.materialtheme.VelsatorTheme.<get-elevation> (VelsatorTheme.kt:40)");
    ElevationTokens object = (ElevationTokens)composer.M(ThemeLocals.getLocalElevation());

    if(o_2.G())
      o_2.R();
    composer.S();
    return object;
  }

  public final ShapeTokens getShapes(L.l_2 composer, int changed)
  {
    composer.z(615725778);

    if(o_2.G())
      o_2.S(615725778, changed, -1, "ch.velsator.boardroom.component.materialtheme.VelsatorTheme.<get-shapes> (VelsatorTheme.kt:37)");
    ShapeTokens object = (ShapeTokens)composer.M(ThemeLocals.getLocalShapes());

    if(o_2.G())
      o_2.R();
    composer.S();
    return object;
  }

  public final SpacingTokens getSpacing(L.l_2 composer, int changed)
  {
    composer.z(1662712711);

    if(o_2.G())
      o_2.S(1662712711, changed, -1, "ch.velsator.boardroom.component.materialtheme.VelsatorTheme.<get-spacing> (VelsatorTheme.kt:46)");
    SpacingTokens object = (SpacingTokens)composer.M(ThemeLocals.getLocalSpacing());

    if(o_2.G())
      o_2.R();
    composer.S();
    return object;
  }

  public final TypographyTokens getTypography(L.l_2 composer, int changed)
  {
    composer.z(1712991727);

    if(o_2.G())
      o_2.S(1712991727, changed, -1, "ch.velsator.boardroom.component.materialtheme.VelsatorTheme.<get-typography> (VelsatorTheme.kt:43)");
    TypographyTokens object = (TypographyTokens)composer.M(ThemeLocals.getLocalTypography());

    if(o_2.G())
      o_2.R();
    composer.S();
    return object;
  }

}
