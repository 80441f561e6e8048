package app.theme;

import E0.A_2;
import E0.p_2;
import E0.v_2;

import J.X_2;

import L.o_2;

import L0.w_2;

import z0.E_2;

public abstract class AppTypographyKt
{
  /**
   * Built from twelve entries with ids 2131296256 to 2131296267. Weights a, b, c, d and f each
   * appear plain and with v_2.b.a(), e appears only with it, and the first entry passes no weight.
   */
  private static final E0.k_2 fontFamily;

  static {
    fontFamily = E0.l_2.a(p_2.b(2131296265, null, 0, 0, 14, null), p_2.b(2131296260, A_2.b.e(), v_2.b.a(), 0, 8, null), p_2.b(2131296261, A_2.b.c(), 0, 0, 12, null), p_2.b(2131296262, A_2.b.c(), v_2.b.a(), 0, 8, null), p_2.b(2131296263, A_2.b.d(), 0, 0, 12, null), p_2.b(2131296264, A_2.b.d(), v_2.b.a(), 0, 8, null), p_2.b(2131296256, A_2.b.a(), 0, 0, 12, null), p_2.b(2131296257, A_2.b.a(), v_2.b.a(), 0, 8, null), p_2.b(2131296258, A_2.b.b(), 0, 0, 12, null), p_2.b(2131296259, A_2.b.b(), v_2.b.a(), 0, 8, null), p_2.b(2131296266, A_2.b.f(), 0, 0, 12, null), p_2.b(2131296267, A_2.b.f(), v_2.b.a(), 0, 8, null));
  }

  public static final E0.k_2 getFontFamily()
  {
    return fontFamily;
  }

  public static final X_2 getAppMaterialTypography(L.l_2 composer, int changed)
  {
    composer.z(1596276806);

    if(o_2.G())
      o_2.S(1596276806, changed, -1, "ch.velsator.boardroom.component.materialtheme.<get-VelsatorMaterialTypography> (VelsatorTypography.kt:117)");
    // The first four slots all take headlineLarge and the last two take labelMedium. The tenth
    // slot is built here from getFontFamily with w_2.e(16), w_2.c(0.15) and w_2.e(24) instead of
    // coming from the theme tokens.
    X_2 typography = new X_2(AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineLarge(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineLarge(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineLarge(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineLarge(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineMedium(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineSmall(), AppTheme.INSTANCE.getTypography(composer, 6).getHeadlineSmall(), AppTheme.INSTANCE.getTypography(composer, 6).getTitleMedium(), AppTheme.INSTANCE.getTypography(composer, 6).getTitleSmall(), new E_2(0L, w_2.e(16), A_2.b.e(), null, null, getFontFamily(), null, w_2.c(0.15D), null, null, null, 0L, null, null, null, 0, 0, w_2.e(24), null, null, null, 0, 0, null, 16645977, null), AppTheme.INSTANCE.getTypography(composer, 6).getBodyMedium(), AppTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), AppTheme.INSTANCE.getTypography(composer, 6).getLabelLarge(), AppTheme.INSTANCE.getTypography(composer, 6).getLabelMedium(), AppTheme.INSTANCE.getTypography(composer, 6).getLabelMedium());

    if(o_2.G())
      o_2.R();
    composer.S();
    return typography;
  }
}
