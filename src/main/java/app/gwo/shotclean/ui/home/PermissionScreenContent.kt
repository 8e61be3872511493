/*
 * Chooses what to compose from `classId`: 0 gives the permission status card and any other value
 * gives the permissions management screen. Both receive the same state and two callbacks, which
 * must all be set before `invoke`.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.gwo.shotclean.ui.PermissionsState
import app.gwo.shotclean.ui.settings.PermissionsManagementScreen

class PermissionScreenContent(
  @JvmField val classId: Int,
) : Function2<Composer, Int, Unit> {
  public lateinit var state: PermissionsState

  public lateinit var onPrimary: () -> Unit

  public lateinit var onSecondary: () -> Unit

  override fun invoke(composer: Composer, changed: Int) {
    // The fields are read when the lambda runs, so assignments made before each `invoke` take
    // effect.
    val content: @Composable () -> Unit = {
      when (classId) {
        0 -> PermissionStatusCard(
          state,
          onPrimary,
          onSecondary,
        )
        else -> PermissionsManagementScreen(
          state,
          onPrimary,
          onSecondary,
        )
      }
    }
    // Flag 1 forces the body to run again on recomposition.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
  }
}
