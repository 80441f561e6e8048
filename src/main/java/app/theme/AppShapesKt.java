package app.theme;

import J.J_2;

import L.o_2;

public abstract class AppShapesKt
{
  public static final J_2 getAppMaterialShapes(L.l_2 composer, int changed)
  {
    composer.z(-1577084512);

    if(o_2.G())
      o_2.S(-1577084512, changed, -1, "ch.velsator.boardroom.component.materialtheme.<get-VelsatorMaterialShapes> (VelsatorShapes.kt:7)");
    // Copies an all-null J_2 and replaces only the third and fourth arguments with the theme's
    // medium and large shapes.
    J_2 shape = J_2.b(new J_2(null, null, null, null, null, 31, null), null, null, AppTheme.INSTANCE.getShapes(composer, 6).getMedium(), AppTheme.INSTANCE.getShapes(composer, 6).getLarge(), null, 19, null);

    if(o_2.G())
      o_2.R();
    composer.S();
    return shape;
  }
}
