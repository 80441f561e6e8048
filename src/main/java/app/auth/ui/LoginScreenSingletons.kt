/*
 * Holds one shared composable lambda that draws a single string resource as Text inside any
 * RowScope slot.
 */
package app.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object LoginScreenSingletons {
  val loginButtonContent: @Composable RowScope.() -> Unit = {
      Text(stringResource(2131952146))
  }
}
