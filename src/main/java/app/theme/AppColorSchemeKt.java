/*
 * Builds a Material3 ColorScheme inside its own replace group, taking primary and error from the
 * theme's color tokens and white from AppPalette, with trace events around the build only while a
 * trace is running.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class AppColorSchemeKt
{
  public static final androidx.compose.material3.ColorScheme getAppColorScheme(Composer composer, int changed)
  {
    composer.startReplaceGroup(-12949582);

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventStart(-12949582, changed, -1, "ch.velsator.boardroom.component.materialtheme.<get-VelsatorColorScheme> (VelsatorColorScheme.kt:7)");
    androidx.compose.material3.ColorScheme theme = J.l_2.g(AppTheme.INSTANCE.getColors(composer, 6).getPrimary(), AppPalette.getWhite(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, AppPalette.getWhite(), 0L, 0L, 0L, 0L, AppTheme.INSTANCE.getColors(composer, 6).getError(), AppPalette.getWhite(), 0L, 0L, 0L, 0L, 0L, 524156924, null);

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventEnd();
    // Closes the group opened at the top, after the scheme is built, so the nested AppTheme reads
    // sit inside it.
    composer.endReplaceGroup();
    return theme;
  }
}
