package app.theme;

import L.o_2;

public abstract class AppColorSchemeKt
{
  public static final J.k_2 getAppColorScheme(L.l_2 composer, int changed)
  {
    composer.z(-12949582);

    if(o_2.G())
      o_2.S(-12949582, changed, -1, "ch.velsator.boardroom.component.materialtheme.<get-VelsatorColorScheme> (VelsatorColorScheme.kt:7)");
    // Only the primary and error colors come from the current theme. Three arguments are white and
    // every other color argument is 0L.
    J.k_2 theme = J.l_2.g(AppTheme.INSTANCE.getColors(composer, 6).getPrimary(), AppPalette.getWhite(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, AppPalette.getWhite(), 0L, 0L, 0L, 0L, AppTheme.INSTANCE.getColors(composer, 6).getError(), AppPalette.getWhite(), 0L, 0L, 0L, 0L, 0L, 524156924, null);

    if(o_2.G())
      o_2.R();
    composer.S();
    return theme;
  }
}
