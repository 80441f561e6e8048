/*
 * Holds the app's font family and builds the Material3 Typography from the theme's typography
 * tokens. The font family is assembled once at class load from twelve p_2.b entries, each starting
 * with a resource id, and getFontFamily returns that same instance. getAppMaterialTypography runs
 * inside its own replace group. Each time it runs, it reads AppTheme's typography tokens again and
 * passes them into the fifteen Typography slots.
 */
package app.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import E0.p_2;
import E0.v_2;

import androidx.compose.material3.Typography;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.unit.TextUnitKt;

import z0.E_2;

public abstract class AppTypographyKt
{
  private static final FontFamily fontFamily;

  static {
    // Light, Medium, Black, Bold and SemiBold each appear twice, once with v_2.b.a() as the third
    // argument and once with 0. Normal appears only with v_2.b.a(), and the first entry passes
    // null for the weight.
    fontFamily = FontFamilyKt.FontFamily(p_2.b(2131296265, null, 0, 0, 14, null), p_2.b(2131296260, FontWeight.Companion.getNormal(), v_2.b.a(), 0, 8, null), p_2.b(2131296261, FontWeight.Companion.getLight(), 0, 0, 12, null), p_2.b(2131296262, FontWeight.Companion.getLight(), v_2.b.a(), 0, 8, null), p_2.b(2131296263, FontWeight.Companion.getMedium(), 0, 0, 12, null), p_2.b(2131296264, FontWeight.Companion.getMedium(), v_2.b.a(), 0, 8, null), p_2.b(2131296256, FontWeight.Companion.getBlack(), 0, 0, 12, null), p_2.b(2131296257, FontWeight.Companion.getBlack(), v_2.b.a(), 0, 8, null), p_2.b(2131296258, FontWeight.Companion.getBold(), 0, 0, 12, null), p_2.b(2131296259, FontWeight.Companion.getBold(), v_2.b.a(), 0, 8, null), p_2.b(2131296266, FontWeight.Companion.getSemiBold(), 0, 0, 12, null), p_2.b(2131296267, FontWeight.Companion.getSemiBold(), v_2.b.a(), 0, 8, null));
  }

  public static final FontFamily getFontFamily()
  {
    // Returns the shared instance built at class load; getAppMaterialTypography uses it for its
    // one locally built style.
    return fontFamily;
  }

  /**
   * Must be called during composition with the caller's Composer; each token read goes through
   * AppTheme.getTypography, which opens and closes its own nested group.
   */
  public static final Typography getAppMaterialTypography(Composer composer, int changed)
  {
    composer.startReplaceGroup(1596276806);

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventStart(1596276806, changed, -1, "ch.velsator.boardroom.component.materialtheme.<get-VelsatorMaterialTypography> (VelsatorTypography.kt:117)");
    // The first four slots all take headlineLarge and the last two take labelMedium. The tenth
    // slot is built here from getFontFamily with TextUnitKt.getSp(16), TextUnitKt.getSp(0.15) and TextUnitKt.getSp(24) instead of
    // coming from the theme tokens.
    Typography typography = new Typography(AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineLarge(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineLarge(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineLarge(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineLarge(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineMedium(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineSmall(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineSmall(), AppTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), AppTheme.INSTANCE.getTypography(composer, 6).getTitleSmall(), new E_2(0L, TextUnitKt.getSp(16), FontWeight.Companion.getNormal(), null, null, getFontFamily(), null, TextUnitKt.getSp(0.15D), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16645977, null), AppTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), AppTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), AppTheme.INSTANCE.getTypography(composer, 6).getLabelLarge(), AppTheme.INSTANCE.getTypography(composer, 6).getLabelMedium(), AppTheme.INSTANCE.getTypography(composer, 6).getLabelMedium());

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventEnd();
    // Closes the group opened at the top; it runs after the typography is built, so the nested
    // getTypography groups sit inside it.
    composer.endReplaceGroup();
    return typography;
  }
}
