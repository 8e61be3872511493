/*
 * Draws the body of a collapsible permission status card: a header row with a status icon, status
 * text and a turning arrow, and below it a section that animates open and shut. The owner sets the
 * public fields, and the stored lambda reads them when `invoke` runs it in a column scope.
 * `isGranted` picks the icon, the colors and which details appear. `expanded` drives both the
 * arrow and the section. `showDetails`, `showActions` and `showHint` decide what the open section
 * holds.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gwo.shotclean.R
import app.gwo.shotclean.ui.PermissionsState

/**
 * Serves as a `ColumnScope` composable block whose settings live in mutable fields rather than
 * parameters, so one instance can be set up and then handed over as content.
 */
class ExpandablePermissionStatusContent : Function3<ColumnScope, Composer, Int, Unit> {
  @JvmField public var expanded: Boolean = false

  @JvmField public var isGranted: Boolean = false

  /**
   * Packed color bits kept as a `Long`. `toULong` keeps the bit pattern, so even a negative value
   * passes to the `Color` value-class constructor unchanged.
   */
  @JvmField public var grantedColor: Long = 0

  @JvmField public var deniedColor: Long = 0

  @JvmField public var showDetails: Boolean = false

  public lateinit var state: PermissionsState

  @JvmField public var showActions: Boolean = false

  @JvmField public var showHint: Boolean = false

  public lateinit var onClick: () -> Unit

  public lateinit var onAction: () -> Unit

  override fun invoke(
    scope: ColumnScope,
    composer: Composer,
    changed: Int,
  ) {
    // A composable lambda runs as a plain function taking the composer and change flags last.
    @Suppress("UNCHECKED_CAST")
    (content as (ColumnScope, Composer, Int) -> Unit)(scope, composer, changed)
  }

  /**
   * The fields are copied into locals once at the start, so a single composition pass uses one
   * consistent set of flags and colors even if a field changes while it runs.
   */
  private val content: @Composable ColumnScope.() -> Unit = {
    val expanded = this@ExpandablePermissionStatusContent.expanded
    val isGranted = this@ExpandablePermissionStatusContent.isGranted
    val grantedColor = this@ExpandablePermissionStatusContent.grantedColor
    val deniedColor = this@ExpandablePermissionStatusContent.deniedColor
    val showDetails = this@ExpandablePermissionStatusContent.showDetails
    val showActions = this@ExpandablePermissionStatusContent.showActions
    val showHint = this@ExpandablePermissionStatusContent.showHint
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
          // The granted state shows a check icon tinted with `grantedColor`; any other state shows
          // an error outline tinted with `deniedColor`.
          Icon(
            imageVector = if (isGranted) {
              Icons.Filled.CheckCircle
            } else {
              Icons.Filled.ErrorOutline
            },
            contentDescription = null,
            modifier = Modifier,
            // Colors are kept as packed color values.
            tint = Color((if (isGranted) {
              grantedColor
            } else {
              deniedColor
            }).toULong()),
          )
          val statusText = if (isGranted) {
            stringResource(R.string.home_permission_working)
          } else {
            stringResource(R.string.home_permission_needs_auth)
          }
          Text(
            text = statusText,
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
          )
        }
        // The arrow eases between 0 and 180 degrees over 300 ms each time `expanded` flips.
        // Reading `.value` below makes the icon recompose on every animation frame.
        val arrowRotation = animateFloatAsState(
          targetValue = if (expanded) {
            180f
          } else {
            0f
          },
          animationSpec = tween(durationMillis = 300),
          label = "arrowRotation",
        )
        Icon(
          imageVector = Icons.Outlined.KeyboardArrowDown,
          contentDescription = if (expanded) {
            stringResource(R.string.common_collapse)
          } else {
            stringResource(R.string.common_expand)
          },
          modifier = Modifier.rotate(arrowRotation.value),
          tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
      }
      // The section grows downward on enter and shrinks upward on exit. If `showDetails` is false
      // it is empty, so expanding shows nothing beyond the header.
      androidx.compose.animation.AnimatedVisibility(visible = expanded, enter = expandVertically(), exit = shrinkVertically()) {
        if (showDetails) {
          Column(modifier = Modifier.padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The granted case shows one item in the granted color and ignores `showActions` and
            // `showHint`.
            if (isGranted) {
              PermissionDetailItem(
                title = stringResource(R.string.home_permission_working),
                description = stringResource(R.string.home_permission_working_hint),
                color = Color(grantedColor.toULong()),
              )
            } else {
              // The denied case lists three items: the requirement in `deniedColor`, then the
              // guide and refresh explanations in the theme's primary and secondary colors.
              if (showActions) {
                PermissionDetailItem(
                  title = stringResource(R.string.home_permission_required),
                  description = stringResource(R.string.home_permission_granting_hint),
                  color = Color(deniedColor.toULong()),
                )
                PermissionDetailItem(
                  title = stringResource(R.string.permissions_state_open_guide),
                  description = stringResource(R.string.permissions_open_guide_hint),
                  color = MaterialTheme.colorScheme.primary,
                )
                PermissionDetailItem(
                  title = stringResource(R.string.permissions_state_refresh),
                  description = stringResource(R.string.permissions_refresh_permissions_hint),
                  color = MaterialTheme.colorScheme.secondary,
                )
              }
              // The hint is checked on its own, so it can appear with or without the action items.
              // If both flags are false the details column is empty.
              if (showHint) {
                Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                  Icon(
                    imageVector = Icons.Filled.Settings,
                    contentDescription = null,
                    modifier = Modifier,
                    tint = MaterialTheme.colorScheme.primary,
                  )
                  Text(
                    text = stringResource(R.string.permissions_state_open_guide),
                    style = MaterialTheme.typography.bodyMedium,
                  )
                }
              }
            }
          }
        }
      }
    }
  }
}
