/*
 * Gives composable code the app's theme tokens through the single AppTheme.INSTANCE. Each getter
 * opens a replace group, reads one CompositionLocal from ThemeLocals with composer.consume, casts
 * the value to its token type and closes the group before returning. Trace events are emitted only
 * while a trace is in progress. The result is whatever the nearest provider of that local supplies
 * at the call site, so the getters must be called during composition with the caller's Composer.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AppTheme
{
  /**
   * Stateless singleton; the private constructor keeps this the only instance.
   */
  public static final AppTheme INSTANCE = new AppTheme();

  private AppTheme()
  {
  }

  /**
   * AppColorSchemeKt calls this twice, once for the primary color and once for the error color.
   */
  public final ColorTokens getColors(Composer composer, int changed)
  {
    // Each getter uses its own integer key here and passes the same key to traceEventStart.
    composer.startReplaceGroup(1690089104);

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventStart(1690089104, changed, -1, "ch.velsator.boardroom.component.materialtheme.VelsatorTheme.<get-colors> (VelsatorTheme.kt:34)");
    // The cast throws ClassCastException if the local holds a value of some other type.
    ColorTokens object = (ColorTokens)composer.consume(ThemeLocals.getLocalColors());

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventEnd();
    // Closes the group opened at the top; skipping this call would leave the composer's group
    // stack unbalanced.
    composer.endReplaceGroup();
    return object;
  }

  public final ElevationTokens getElevation(Composer composer, int changed)
  {
    composer.startReplaceGroup(1445750997);

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventStart(1445750997, changed, -1, "ch.velsator.boardroom.component.materialtheme.VelsatorTheme.<get-elevation> (VelsatorTheme.kt:40)");
    ElevationTokens object = (ElevationTokens)composer.consume(ThemeLocals.getLocalElevation());

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return object;
  }

  public final ShapeTokens getShapes(Composer composer, int changed)
  {
    composer.startReplaceGroup(615725778);

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventStart(615725778, changed, -1, "ch.velsator.boardroom.component.materialtheme.VelsatorTheme.<get-shapes> (VelsatorTheme.kt:37)");
    ShapeTokens object = (ShapeTokens)composer.consume(ThemeLocals.getLocalShapes());

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return object;
  }

  public final SpacingTokens getSpacing(Composer composer, int changed)
  {
    composer.startReplaceGroup(1662712711);

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventStart(1662712711, changed, -1, "ch.velsator.boardroom.component.materialtheme.VelsatorTheme.<get-spacing> (VelsatorTheme.kt:46)");
    SpacingTokens object = (SpacingTokens)composer.consume(ThemeLocals.getLocalSpacing());

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return object;
  }

  public final TypographyTokens getTypography(Composer composer, int changed)
  {
    composer.startReplaceGroup(1712991727);

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventStart(1712991727, changed, -1, "ch.velsator.boardroom.component.materialtheme.VelsatorTheme.<get-typography> (VelsatorTheme.kt:43)");
    TypographyTokens object = (TypographyTokens)composer.consume(ThemeLocals.getLocalTypography());

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return object;
  }

}
