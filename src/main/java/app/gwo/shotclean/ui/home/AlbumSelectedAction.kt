/*
 * Wraps an album pick as a no-argument callback: invoking it reports the id currently held in
 * selectedAlbumId to onAlbumSelected, then collapses the album menu.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

private class AlbumSelectedAction(
    private val classId: Int,
    private val onAlbumSelected: (Long) -> Unit,
    private val selectedAlbumId: MutableLongState,
    private val albumMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(
        ) {
        // Both branches take the same two steps, so any classId gives the same result.
        when (classId) {
            0 -> { onAlbumSelected(selectedAlbumId.longValue)
                albumMenuExpanded.value = false
            }
            else -> { onAlbumSelected(selectedAlbumId.longValue)
                albumMenuExpanded.value = false
            }
        }
    }
}
