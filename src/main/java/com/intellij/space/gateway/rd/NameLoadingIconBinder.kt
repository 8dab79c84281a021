/*
 * Ties a text field's empty-text icon to the name view model's loading flag for the factory's
 * lifetime.
 */
package com.intellij.space.gateway.rd

import com.intellij.ui.AnimatedIcon
import com.intellij.ui.components.JBTextField

@Suppress("UnstableApiUsage")
internal class NameLoadingIconBinder(
  private val nameVm: SpaceCreateRdNameVm,
  private val factory: SpaceCreateDevEnvComponentFactory
) : (JBTextField) -> Unit {
  override fun invoke(it: JBTextField) {
    nameVm.isLoading.forEach(factory.lifetime) { isLoading ->
      if (isLoading) {
        // Shows an animated spinner while loading and clears the icon otherwise.
        it.emptyText.component.icon = AnimatedIcon.Default.INSTANCE
      }
      else {
        it.emptyText.component.icon = null
      }
    }
  }
}
