package com.intellij.space.components

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.space.settings.SpaceSettings
import java.awt.Component

/**
 * Application-level service: one instance, got through getInstance().
 */
@Service
class SpaceWorkspaceComponent : AbstractSpaceWorkspaceComponent(SpaceSettings.getInstance()) {
  /**
   * What to bring to front once the user signed in in the browser.
   */
  sealed class FocusOnLoginPolicy {
    /**
     * Holds the component whose frame is brought to front.
     */
    class FocusFrameWithComponent(val component: Component) : FocusOnLoginPolicy()
  }

  companion object {
    fun getInstance(): SpaceWorkspaceComponent = service()
  }
}
