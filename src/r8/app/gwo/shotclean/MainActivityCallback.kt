/*
 * Routes many unrelated callbacks through one function-reference class whose `classId`, fixed at
 * construction, picks the branch that `invoke` runs. Each branch casts the bound receiver and the
 * single argument to the types it expects. The branches cover opening a document tree in a file
 * browser, focus and key handling for clickable and text-field nodes, text context menu clicks and
 * filters, Room invalidation notification, home and settings view model updates, and job
 * completion. Only the key-input branch returns a meaningful value; every other branch returns
 * Unit.
 */
package app.gwo.shotclean

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.widget.Toast

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.`AbstractClickableNode$onKeyEvent$1`
import androidx.compose.foundation.gestures.`ScrollableKt$semanticsScrollBy$2`
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.`LazyListState$$ExternalSyntheticLambda3`
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.lifecycle.compose.`LifecycleEffectKt$$ExternalSyntheticLambda1`
import androidx.lifecycle.viewModelScope
import androidx.navigation.`Navigator$$ExternalSyntheticLambda1`
import androidx.room.InvalidationTracker
import androidx.room.ObserverWrapper

import app.gwo.shotclean.data.settings.ThemeMode
import app.gwo.shotclean.ui.home.HomeViewModel
import app.gwo.shotclean.ui.home.`HomeViewModel$toggleExclusion$1`
import app.gwo.shotclean.ui.settings.SettingsViewModel
import app.gwo.shotclean.ui.settings.`SettingsViewModel$$ExternalSyntheticLambda2`

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.launch

/**
 * Shared function reference; [classId] selects which bound callback is invoked.
 */
class `MainActivity$onCreate$2$1$6$1`(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    extraFlags: Int,
    val classId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags, extraFlags), Function1<Any?, Any?> {

    /**
     * A receiver or argument of the wrong type for the selected branch fails its cast with a
     * ClassCastException before any work is done.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Branch 2 returns a Boolean telling whether the key event was consumed; every other
        // branch returns Unit.
        when (classId) {
            0 -> {
                // Opens the chosen document tree in the system file browser.
                val uriString = arg as String
                val context: Context = receiver as MainActivity
                // If parsing throws, treeUri is null and the branch returns quietly, with no
                // intent and no toast.
                val treeUri = runCatching { Uri.parse(uriString) }.getOrNull()
                if (treeUri != null) {
                    // Falls back to the tree URI itself when it cannot be turned into a document URI.
                    val directoryUri = runCatching {
                        // getTreeDocumentId throws for a URI with no tree segment, such as a plain
                        // document URI; runCatching turns that into the fallback.
                        DocumentsContract.buildDocumentUriUsingTree(
                            treeUri,
                            DocumentsContract.getTreeDocumentId(treeUri),
                        )
                    }.getOrDefault(treeUri)
                    // Pairing the directory MIME type with ACTION_VIEW asks for an app that can
                    // browse folders rather than open a single file.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(directoryUri, DocumentsContract.Document.MIME_TYPE_DIR)
                    // Both grant flags pass the activity's read and write access to the tree on to
                    // whichever app handles the intent.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.main_toast_open_directory_failed),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
                return Unit
            }
            1 -> {
                // The Boolean is the node's new focus state.
                val focused = arg as Boolean
                val node = receiver as AbstractClickableNode
                val currentKeyPressInteractions = node.currentKeyPressInteractions
                if (focused) {
                    // Gaining focus only prepares the indication and interaction source; existing
                    // presses are left untouched.
                    node.initializeIndicationAndInteractionSourceIfNeeded()
                } else {
                    // Losing focus cancels every pending key and indirect pointer press.
                    if (node.interactionSource != null) {
                        // Each launch captures its own press object, so the map can be cleared
                        // right after without losing the cancel events the coroutines still have
                        // to emit.
                        currentKeyPressInteractions.forEachValue { press ->
                            node.coroutineScope.launch(
                                block = `AbstractClickableNode$onKeyEvent$1`(
                                    node,
                                    press as PressInteraction.Press,
                                    null,
                                    1,
                                ) as suspend CoroutineScope.() -> Unit,
                            )
                        }
                        // Read into a local before the field is nulled further down, so the
                        // launched coroutine keeps the press.
                        val indirectPointerPressInteraction = node.indirectPointerPressInteraction
                        if (indirectPointerPressInteraction != null) {
                            node.coroutineScope.launch(
                                block = `AbstractClickableNode$onKeyEvent$1`(
                                    node,
                                    indirectPointerPressInteraction,
                                    null,
                                    2,
                                ) as suspend CoroutineScope.() -> Unit,
                            )
                        }
                    }
                    // The map and the indirect press are reset even without an interaction source,
                    // so no stale press survives the focus loss.
                    currentKeyPressInteractions.clear()
                    node.indirectPointerPressInteraction = null
                    node.onCancelKeyInput()
                }
                return Unit
            }
            2 -> {
                val keyEvent = arg as androidx.compose.ui.input.key.KeyEvent
                val nativeKeyEvent: KeyEvent = keyEvent.nativeKeyEvent
                val input = receiver as TextFieldKeyInput
                val preparedSelectionState = input.preparedSelectionState
                val editable = input.editable
                // Stays false unless a character is committed to an editable field or a mapped key
                // command leaves its flag set.
                var consumed = false
                // Only a key-down whose unicode character is not an ISO control character can
                // become typed text; anything else falls through to the key mapping.
                val command: CommitTextCommand? =
                    if (nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                        !Character.isISOControl(nativeKeyEvent.unicodeChar)
                    ) {
                        val keyCombiner = input.keyCombiner
                        val unicodeChar = nativeKeyEvent.unicodeChar
                        // Dead keys are remembered and combined with the next typed character.
                        val codePoint: Int? =
                            if (unicodeChar and KeyCharacterMap.COMBINING_ACCENT != 0) {
                                // The masked accent is stored and no text is produced, so the dead
                                // key on its own inserts nothing.
                                keyCombiner.deadKeyCode = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                                null
                            } else {
                                // The pending dead key is cleared before combining, so it applies
                                // to exactly one following character.
                                val deadKeyCode = keyCombiner.deadKeyCode
                                if (deadKeyCode != null) {
                                    keyCombiner.deadKeyCode = null
                                    // For example, a pending acute accent followed by 'e' combines
                                    // to 'é'; getDeadChar returns 0 when no combination exists,
                                    // such as acute followed by 'q', and then the plain 'q' is
                                    // typed.
                                    val deadChar = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar)
                                    if (deadChar != 0) deadChar else unicodeChar
                                } else {
                                    unicodeChar
                                }
                            }
                        if (codePoint != null) {
                            // appendCodePoint writes a character above U+FFFF as a surrogate pair,
                            // and a cursor position of 1 puts the caret right after the inserted
                            // text.
                            CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                if (command != null) {
                    // On a read-only field, printable text is dropped and consumed stays false, so
                    // the event can reach other handlers.
                    if (editable) {
                        input.apply(listOf(command))
                        // Typing clears the cached horizontal position in the shared selection
                        // state, so a later vertical move starts from the new caret.
                        preparedSelectionState.cachedX = null
                        consumed = true
                    }
                } else if (keyEvent.type == KeyEventType.KeyDown) {
                    // Runs only when no text was produced, so a key-down that did produce text is
                    // never also mapped to a command.
                    val keyCommand = input.keyMapping.map(keyEvent)
                    // A command that edits text needs an editable field, while a navigation or
                    // selection command, whose editsText is false, also runs on read-only text.
                    if (keyCommand != null && (!keyCommand.editsText || editable)) {
                        // Starts true and is passed into the lambda, which may set it false; its
                        // final value becomes the branch result.
                        val consumedRef = Ref.BooleanRef()
                        consumedRef.element = true
                        val lambda = `LifecycleEffectKt$$ExternalSyntheticLambda1`(6)
                        lambda.`f$0` = keyCommand
                        lambda.`f$1` = input
                        lambda.`f$2` = consumedRef
                        val value = input.value
                        val annotatedString = value.annotatedString
                        val offsetMapping = input.offsetMapping
                        val layoutResultProxy = input.state.layoutResult
                        val selection = value.selection
                        val layoutResult: TextLayoutResult? = layoutResultProxy?.value
                        // The prepared selection starts from the current text, selection, layout
                        // and offset mapping, and holds the shared selection state that the
                        // command works on.
                        val preparedSelection = TextFieldPreparedSelection()
                        preparedSelection.originalText = annotatedString
                        preparedSelection.originalSelection = selection
                        preparedSelection.layoutResult = layoutResult
                        preparedSelection.offsetMapping = offsetMapping
                        preparedSelection.state = preparedSelectionState
                        preparedSelection.selection = selection
                        preparedSelection.annotatedString = annotatedString
                        preparedSelection.currentValue = value
                        preparedSelection.layoutResultProxy = layoutResultProxy
                        // The command runs against the prepared selection, which may move its
                        // selection.
                        lambda.invoke(preparedSelection)
                        // A new value goes to onValueChange only when the prepared selection ended
                        // up different from the selection read before the command ran.
                        if (preparedSelection.selection != selection || annotatedString != annotatedString) {
                            input.onValueChange.invoke(
                                value.copy(
                                    annotatedString = annotatedString,
                                    selection = preparedSelection.selection,
                                ),
                            )
                        }
                        // Set after every accepted key command, whether or not the selection
                        // changed.
                        input.undoManager.forceNextSnapshot = true
                        consumed = consumedRef.element
                    }
                }
                // The result of branch 2 tells the caller whether the key event was handled here.
                return consumed
            }
            3 -> {
                // The offset is the click position local to the node.
                val localClickOffset = arg as Offset
                val node = receiver as TextContextMenuGestureNode
                // Without a dropdown provider in the composition locals, the click is ignored.
                val provider = node.currentValueOf(LocalTextContextMenuDropdownProvider)
                if (provider != null) {
                    val dataProvider = node.ClickTextContextMenuDataProvider(localClickOffset)
                    // The offset is passed in its packed Long form together with the provider and
                    // the click-based data provider, and the work runs on the node's own coroutine
                    // scope.
                    node.coroutineScope.launch(
                        block = `ScrollableKt$semanticsScrollBy$2`(
                            node,
                            localClickOffset.packedValue,
                            provider,
                            dataProvider,
                            null,
                        ) as suspend CoroutineScope.() -> Unit,
                    )
                }
                return Unit
            }
            // Adds the given predicate to the builder scope's filters list.
            4 -> {
                (receiver as TextContextMenuBuilderScope).filters.add(arg as (Any?) -> Boolean)
                return Unit
            }
            5 -> {
                arg as Set<*>
                val tracker = receiver as InvalidationTracker
                // The lock is held only while the observer map is copied to a list, so no observer
                // code runs while the lock is taken.
                val observerMapLock = tracker.observerMapLock
                observerMapLock.lock()
                val observers = try {
                    tracker.observerMap.values.toList()
                } finally {
                    observerMapLock.unlock()
                }
                val iterator = observers.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as ObserverWrapper
                    throw NullPointerException()
                }
                return Unit
            }
            6 -> {
                // The argument may be any Number; it is widened to a Long id before the launch.
                val id = (arg as Number).toLong()
                val model = receiver as HomeViewModel
                // The toggle runs asynchronously on the view model scope, so it is cancelled
                // together with the view model.
                model.viewModelScope.launch(
                    block = `HomeViewModel$toggleExclusion$1`(model, id, null, 0) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            7 -> {
                // Takes the same steps as branch 6: the id becomes a Long and the toggle is
                // launched on the view model scope.
                val id = (arg as Number).toLong()
                val model = receiver as HomeViewModel
                model.viewModelScope.launch(
                    block = `HomeViewModel$toggleExclusion$1`(model, id, null, 0) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
            8 -> {
                // The flag is captured in the update lambda, which settingsRepository.update then
                // applies.
                val enabled = arg as Boolean
                val settingsRepository = (receiver as SettingsViewModel).appContainer.settingsRepository
                val lambda = `SettingsViewModel$$ExternalSyntheticLambda2`(1)
                lambda.`f$0` = enabled
                // The repository receives only the lambda and applies the change itself.
                settingsRepository.update(lambda)
                return Unit
            }
            9 -> {
                // The chosen theme mode is captured in the update lambda and written through the
                // settings repository.
                val mode = arg as ThemeMode
                val model = receiver as SettingsViewModel
                val settingsRepository = model.appContainer.settingsRepository
                val lambda = `Navigator$$ExternalSyntheticLambda1`(11)
                lambda.`f$0` = mode
                settingsRepository.update(lambda)
                return Unit
            }
            10 -> {
                val enabled = arg as Boolean
                val settingsRepository = (receiver as SettingsViewModel).appContainer.settingsRepository
                // Unlike branch 8, the lambda is built with tag 0; the flag is captured and passed
                // through the same repository update.
                val lambda = `SettingsViewModel$$ExternalSyntheticLambda2`(0)
                lambda.`f$0` = enabled
                settingsRepository.update(lambda)
                return Unit
            }
            11 -> {
                val query = arg as String
                val model = receiver as SettingsViewModel
                // Writing the holder's value publishes the new query to anything that reads
                // logSearchQuery.
                model.logSearchQuery.value = query
                return Unit
            }
            12 -> {
                // The Number is narrowed to an Int, so a Long of 300 stays 300 while values
                // outside the Int range wrap around.
                val intValue = (arg as Number).toInt()
                val settingsRepository = (receiver as SettingsViewModel).appContainer.settingsRepository
                val lambda = `LazyListState$$ExternalSyntheticLambda3`(2)
                lambda.`f$1` = intValue
                settingsRepository.update(lambda)
                return Unit
            }
            else -> {
                (receiver as JobNode).invoke(arg as Throwable?)
                // Every classId outside 0 to 12, including negative ones, lands here; the argument
                // may be null, which passes a missing cause on to the job node.
                return Unit
            }
        }
    }
}
