/*
 * Suspend callback that sizes the wrapped dialog to fit its contents, then stops the user resizing
 * it.
 */
package com.intellij.space.gateway.web.flow.v2

import kotlinx.coroutines.CoroutineScope

internal class SpaceConnectionFrameSpaceConnectionDialogUpdateButtonsClosure(
  private val dialog: SpaceConnectionFrame.SpaceConnectionDialog
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    dialog.pack()
    dialog.isResizable = false
  }
}
