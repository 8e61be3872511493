/*
 * Shows the `text` field in one of three forms chosen by `classId`: 0 gives a plain `Text`, 1
 * gives text inside the app section of the about settings, and any other value gives text in the
 * `labelMedium` style. The scope parameter is typed `Any` so one class can serve both row and
 * lazy-item receivers.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.gwo.shotclean.R
import app.gwo.shotclean.ui.settings.PreferenceSection

class TextVariantContent(
  @JvmField public val classId: Int,
) : Function3<Any, Composer, Int, Unit> {
  /**
   * This must be assigned before `invoke`, or reading it throws. It is read again on each
   * composition.
   */
  public lateinit var text: String

  override fun invoke(
    scope: Any,
    composer: Composer,
    changed: Int,
  ) {
    // A composable lambda runs as a plain function taking the composer and change flags last.
    @Suppress("UNCHECKED_CAST")
    val content = when (classId) {
      0 -> plainText
      1 -> appInfoSection
      else -> labelText
    } as (Any, Composer, Int) -> Unit
    content(scope, composer, changed)
  }

  private val plainText: @Composable RowScope.() -> Unit = {
    Text(text = text)
  }

  /**
   * This variant places the text under a section headed by the app-section string.
   */
  private val appInfoSection: @Composable LazyItemScope.() -> Unit = {
    PreferenceSection(stringResource(R.string.about_section_app)) {
      Text(text = text)
    }
  }

  private val labelText: @Composable RowScope.() -> Unit = {
    Text(
      text = text,
      style = MaterialTheme.typography.labelMedium,
    )
  }
}
