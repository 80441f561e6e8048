package app.theme;

import androidx.compose.material3.Shapes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class AppShapesKt
{
  public static final Shapes getAppMaterialShapes(Composer composer, int changed)
  {
    composer.startReplaceGroup(-1577084512);

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventStart(-1577084512, changed, -1, "ch.velsator.boardroom.component.materialtheme.<get-VelsatorMaterialShapes> (VelsatorShapes.kt:7)");
    // Copies an all-null Shapes and replaces only the third and fourth arguments with the theme's
    // medium and large shapes.
    Shapes shape = Shapes.copy$default(new Shapes(), null, null, AppTheme.INSTANCE.getShapes(composer, 6).getMedium(), AppTheme.INSTANCE.getShapes(composer, 6).getLarge(), null, 19, null);

    if(ComposerKt.isTraceInProgress())
      ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return shape;
  }
}
