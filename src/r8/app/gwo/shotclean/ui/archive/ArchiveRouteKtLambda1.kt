/*
 * Holds one four-argument callback object whose integer id, fixed at construction, chooses among
 * four unrelated bodies, with the single captured value in f$0 set by the creator before the first
 * call. The archive title body is created by the title-mode animation in ArchiveRouteKtLambda10
 * with the UI state captured. The typeface body resolves fonts for paragraph intrinsics. The
 * cursor body copies recorded bindings into a query before wrapping it in a cursor, and the last
 * body draws a header for the captured date. Each body casts its inputs to the types it expects,
 * so an argument of the wrong type fails with ClassCastException.
 */
package app.gwo.shotclean.ui.archive

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.SystemFontFamily
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import androidx.sqlite.driver.SupportSQLiteStatement
import app.gwo.shotclean.R
import io.sentry.CombinedScopeView
import io.sentry.OptionsContainer
import java.time.LocalDate
import kotlin.math.MathKt
import kotlin.jvm.functions.Function4

/**
 * Merged four-argument lambda; [`$r8$classId`] selects the body:
 * 0 = archive title, 1 = typeface resolution, 2 = cursor factory, else = date header.
 */
class `ArchiveRouteKt$$ExternalSyntheticLambda1`(
    @JvmField val `$r8$classId`: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Captured value whose type depends on the id: a MutableState for 0,
     * AndroidParagraphIntrinsics for 1, an OptionsContainer for 2 and a LocalDate otherwise. It
     * must be assigned before invoke, because each body casts it to a non-null type.
     */
    @JvmField
    var `f$0`: Any? = null

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val captured = `f$0`
        when (`$r8$classId`) {
            0 -> {
                // The first argument is unused here; the second is the animated target value,
                // which is true in selection mode.
                val state = captured as MutableState<*>
                val selectionMode = second as Boolean
                val composer = third as ComposerImpl
                // Each branch opens its own replace group under its own key, so Compose treats the
                // two texts as separate content when the mode flips. For example, with 5 items and
                // 2 selected ids, the text gets 5 outside selection mode and 2 inside it.
                if (!selectionMode) {
                    composer.startReplaceGroup(-581868263)
                    TextKt.Text_Nvy7gAk(
                        MathKt.stringResource(
                            R.string.archive_title_count,
                            arrayOf<Any>(Integer.valueOf((state.value as ArchiveUiState).items.size)),
                            composer
                        ),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-581739024)
                    TextKt.Text_Nvy7gAk(
                        MathKt.stringResource(
                            R.string.archive_selected_count,
                            arrayOf<Any>(Integer.valueOf((state.value as ArchiveUiState).selectedIds.size)),
                            composer
                        ),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                    composer.end(false)
                }
                return Unit
            }
            1 -> {
                val intrinsics = captured as AndroidParagraphIntrinsics
                val family = first as SystemFontFamily
                val weight = second as FontWeight
                val style = third as FontStyle
                val synthesis = fourth as FontSynthesis
                val fontFamilyResolver = intrinsics.fontFamilyResolver
                val styleValue = style.value
                val synthesisValue = synthesis.value
                // Resolves the font from the family, the weight, and the raw style and synthesis
                // values. An Immutable result is final and its value is returned directly.
                val result = (fontFamilyResolver as FontFamilyResolverImpl)
                    .resolve_DPcqOEQ(family, weight, styleValue, synthesisValue)
                val typeface: Typeface
                if (result !is TypefaceResult.Immutable) {
                    // Keep the still-loading result chained to the previously resolved ones.
                    val previous = intrinsics.resolvedTypefaces
                    // The new node stores the result, the previous resolvedTypefaces value and the
                    // resolved value, then replaces that field. Each non-immutable resolution
                    // therefore adds one node in front of the earlier ones.
                    val view = CombinedScopeView(12, false)
                    view.globalScope = result
                    view.isolationScope = previous
                    val resolved = result.value
                    view.scope = resolved
                    intrinsics.resolvedTypefaces = view
                    typeface = resolved as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                return typeface
            }
            2 -> {
                val container = captured as OptionsContainer
                val driver = second as SQLiteCursorDriver
                val editTable = third as String
                val query = fourth as SQLiteQuery
                // The program wraps the query, so the bind calls below set parameters on the same
                // query the cursor is built from.
                val program = FrameworkSQLiteProgram()
                program.delegate = query
                val statement = container.clazz as SupportSQLiteStatement.RowSQLiteStatement
                val length = statement.bindingTypes.size
                // The loop starts at 1 because SQLite parameter indices are 1-based, so slot 0 of
                // the binding arrays is never read. A type code other than 1 to 5 binds nothing
                // for that slot.
                for (index in 1 until length) {
                    when (statement.bindingTypes[index]) {
                        1 -> program.bindLong(index, statement.longBindings[index])
                        2 -> program.bindDouble(index, statement.doubleBindings[index])
                        // A null string or blob in a slot typed 3 or 4 throws NullPointerException
                        // here.
                        3 -> program.bindString(index, statement.stringBindings[index]!!)
                        4 -> program.bindBlob(index, statement.blobBindings[index]!!)
                        5 -> program.bindNull(index)
                    }
                }
                // The first argument is ignored; the cursor is built from the driver, the edit
                // table and the query that now carries the bindings.
                return SQLiteCursor(driver, editTable, query)
            }
            else -> {
                val date = captured as LocalDate
                val composer = third as ComposerImpl
                // The caller's change flags decide, through shouldExecute, whether the header is
                // drawn or the previous output is kept through skipToGroupEnd.
                val changed = fourth as Int
                if (composer.shouldExecute((changed and 0x81) != 128, 1 and changed)) {
                    ArchiveImageKt.ArchiveDateHeader(date, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
