/*
 * Builds the warmup snapshot row: a combo box over the shared model, with its item bound to the
 * view model's selectedWarmupSnapshot and its width set to the IDE combo box width, plus a help
 * tooltip.
 */
package com.intellij.space.gateway.rd

import circlet.rd.api.RdWarmupSnapshot
import com.intellij.ui.CollectionComboBoxModel
import com.intellij.ui.dsl.builder.Row

internal class WarmupSnapshotRowBuilder(
  private val model: CollectionComboBoxModel<RdWarmupSnapshot>,
  private val factory: SpaceCreateDevEnvComponentFactory
) : (Row) -> Unit {
  override fun invoke(row: Row) {
    // The with block brings the SpaceRdUiBindings helpers into scope.
    with(SpaceRdUiBindings) {
      row
        .comboBox(model, SpaceRdWarmupSnapshotRenderer())
        .bindItemOnInput(factory.lifetime, factory.rdWorkspaceVm.selectedWarmupSnapshot)
        .applyToComponent {
          setMinimumAndPreferredWidth(SpaceCreateDevEnvComponentFactory.IDE_COMBO_BOX_WIDTH)
        }
      row.contextHelp(factory.bundle().message("tooltip.warmup.snapshot"))
      row.visibleIfNotEmpty(factory.lifetime, factory.rdWorkspaceVm.warmupSnapshots)
    }
  }
}
