/*
 * Fills a lazy grid's content: three single items (a header, a permissions block and an action
 * block), followed by one item per entry of items. Each section's composable body is an object
 * whose fields are copied from this object's fields before being wrapped in a
 * ComposableLambdaImpl. The grid shows sections in the order they are registered, so the fixed
 * blocks always come before the list. All lateinit fields must be set before invoke, otherwise
 * reading them throws.
 */
package app.gwo.shotclean.ui.home

import android.content.Context

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl

import app.gwo.shotclean.ui.PermissionsState

import java.lang.invoke.VarHandle

import kotlinx.coroutines.CoroutineScope

class HomeRouteLambda34 : Function1<Any?, Any?> {
  lateinit var items: List<*>
  lateinit var onAction: Function0<*>
  lateinit var snackbarHostState: SnackbarHostState
  lateinit var permissions: PermissionsState
  lateinit var onRequest: Function0<*>
  lateinit var onDismiss: Function0<*>
  lateinit var firstState: MutableState<*>
  lateinit var secondState: MutableState<*>
  lateinit var scope: CoroutineScope
  lateinit var context: Context
  lateinit var thirdState: MutableState<*>

  override fun invoke(p1: Any?): Any? {
    val list = items
    val content = p1 as LazyGridIntervalContent
    // The header and permissions items get key objects built from HomeRouteLambda22, while the
    // action block is registered with a null key.
    val headerKey = HomeRouteLambda22(2)
    val headerContent = HomeRouteLambda43(0)
    headerContent.onAction = onAction
    // Ensures the captured callback is written before the lambda is handed to the grid. Every
    // fence below does the same for its own object.
    VarHandle.storeStoreFence()
    LazyGridIntervalContent.`item$default`(content, headerKey, ComposableLambdaImpl(-1304818836, true, headerContent), 5)
    val permissionsKey = HomeRouteLambda22(3)
    val permissionsContent = HomeRouteLambda45(0)
    permissionsContent.permissions = permissions
    permissionsContent.onRequest = onRequest
    permissionsContent.onDismiss = onDismiss
    VarHandle.storeStoreFence()
    LazyGridIntervalContent.`item$default`(content, permissionsKey, ComposableLambdaImpl(1754108629, true, permissionsContent), 5)
    val actionsContent = HomeRouteLambda46()
    actionsContent.permissions = permissions
    actionsContent.firstState = firstState
    actionsContent.secondState = secondState
    actionsContent.scope = scope
    actionsContent.context = context
    actionsContent.thirdState = thirdState
    actionsContent.snackbarHostState = snackbarHostState
    VarHandle.storeStoreFence()
    // The action block receives the coroutine scope, the context and the snackbar host so it can
    // start work and report results, plus the three mutable states it reads or updates.
    LazyGridIntervalContent.`item$default`(content, null, ComposableLambdaImpl(-1767816716, true, actionsContent), 7)
    // The count is taken once, so the grid registers exactly this many entries. A later change to
    // the list needs a new invoke to show up.
    val size: Int = list.size
    val itemType = HomeRouteItems4(0)
    itemType.items = list
    VarHandle.storeStoreFence()
    val itemContent = HomeRouteItems5(0)
    itemContent.items = list
    VarHandle.storeStoreFence()
    // Both item objects hold the same list instance, so every index passed to one is valid for the
    // other. An empty list registers no entries but keeps the three fixed blocks.
    content.`items$1`(size, null, itemType, ComposableLambdaImpl(-1117249557, true, itemContent))
    return Unit
  }
}
