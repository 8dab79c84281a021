/*
 * Builds the IDE part of a dev environment creation form: an IDE type combo box bound to the view
 * model, a warning row comparing the selection with a suggested IDE, and a version row shown only
 * once other versions are requested. Each part reacts to the view model's properties, and every
 * subscription is tied to the passed lifetime. The renderers read the selected warmup snapshot and
 * the version mode when they paint, so the combos repaint when either changes.
 */
package com.intellij.space.gateway.rd.ide

import circlet.rd.api.IdeType
import circlet.rd.api.RdWarmupSnapshot
import circlet.rd.api.ide.versions.VerifiedPreferredIdeVersion

import com.intellij.icons.AllIcons
import com.intellij.space.gateway.messages.SpaceGatewayBundle
import com.intellij.space.gateway.rd.IdeTypeDetails
import com.intellij.space.gateway.rd.SpaceCreateDevEnvComponentFactory
import com.intellij.space.gateway.rd.SpaceIdeTypeRenderer
import com.intellij.space.gateway.rd.SpaceRdIdeVersionRenderer
import com.intellij.space.gateway.rd.SpaceRdMoreActionButtonFactory
import com.intellij.space.gateway.rd.SpaceRdUiBindings
import com.intellij.space.gateway.rd.comboBox
import com.intellij.ui.CollectionComboBoxModel
import com.intellij.ui.dsl.builder.Panel
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.Row
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.util.concurrency.annotations.RequiresEdt

import libraries.coroutines.extra.Lifetime

import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.property.map
import runtime.reactive.unsafeGetOrNull

internal fun Panel.ide(
  lifetime: Lifetime,
  ideVm: SpaceCreateRdIdeVm,
  selectedWarmupSnapshot: Property<RdWarmupSnapshot?>
) {
  val model = CollectionComboBoxModel<IdeTypeDetails?>()
  // If ideTypes holds no value yet, the model gets a single null entry, which the apply-time check
  // below reports as an empty IDE.
  model.addAll(0, ideVm.ideTypes.value.unsafeGetOrNull() ?: listOf(null))
  // On each change the whole list is cleared and refilled, so the model always mirrors the latest
  // list, or the single null placeholder.
  ideVm.ideTypes.changes.forEach(lifetime) {
    model.removeAll()
    model.addAll(0, it.unsafeGetOrNull() ?: listOf(null))
  }

  val ideVersionRenderer = SpaceIdeTypeRenderer(
    isDefaultVersionActive = { ideVm.useOtherIdeVersionsVm.value == null },
    defaultVersionTextProvider = { ideType -> getDefaultVersionText(selectedWarmupSnapshot.value, ideType) }
  )

  row(SpaceGatewayBundle.message("label.dev.env.ide")) {
    SpaceRdUiBindings.bindItemOnInput(
      comboBox(model, ideVersionRenderer)
        .errorOnApply(SpaceGatewayBundle.message("dialog.message.idea.cannot.be.empty")) { it.selectedItem == null },
      lifetime,
      ideVm.selectedIdeType
    ).applyToComponent {
      setMinimumAndPreferredWidth(SpaceCreateDevEnvComponentFactory.IDE_COMBO_BOX_WIDTH)
      // The renderer reads these properties while painting, not through the model, so a repaint is
      // needed for the text to update.
      ideVm.useOtherIdeVersionsVm.forEach(lifetime) { repaint() }
      selectedWarmupSnapshot.forEach(lifetime) { repaint() }
    }
    ideMoreActions(this, ideVm)
  }
  suggestedIdeWarning(lifetime, ideVm)

  ideVersions(lifetime, ideVm, selectedWarmupSnapshot)
}

fun IdeType.presentableName(): String {
  return names.backendFullName
}

private fun Panel.suggestedIdeWarning(lifetime: Lifetime, ideVm: SpaceCreateRdIdeVm) {
  // The warning row is visible exactly when a comparison value exists.
  val isWarningVisible = lifetime.map(ideVm.suggestedIdeComparisonWithSelected) { it != null }
  SpaceRdUiBindings.visibleIf(
    twoColumnsRow(null) {
      icon(AllIcons.General.Warning).gap(RightGap.SMALL)
      val comment = comment("").component
      ideVm.suggestedIdeComparisonWithSelected.forEach(lifetime) { comparison ->
        comment.text = comparison?.toString().orEmpty()
      }
    },
    lifetime,
    isWarningVisible
  )
}

private fun getDefaultVersionText(
  warmupSnapshot: RdWarmupSnapshot?,
  ideTypeDetails: IdeTypeDetails
): String? {
  // A matching warmup snapshot takes priority, so its IDE version is shown instead of the type's
  // default version.
  return if (ideTypeDetails.ideType == warmupSnapshot?.ideType) {
    SpaceGatewayBundle.message("label.ide.version.from.warmup.snapshot", warmupSnapshot?.ideVersion)
  }
  else when (val version = ideTypeDetails.defaultVersion) {
                        is VerifiedPreferredIdeVersion.Valid -> version.resolved.versionDisplayName
                        is VerifiedPreferredIdeVersion.Missing -> version.preferred.toString()
                        VerifiedPreferredIdeVersion.MissingDefault -> null
                      }
}

private fun ideMoreActions(panel: Row, ideVm: SpaceCreateRdIdeVm) {
  // The button only asks the view model for other IDE versions; the version row appears once
  // useOtherIdeVersionsVm becomes non-null.
  val moreActionButton = SpaceRdMoreActionButtonFactory.create { ideVm.useOtherIdeVersions() }
  panel.cell(moreActionButton)
}

@RequiresEdt
private fun Panel.ideVersions(
  lifetime: Lifetime,
  ideVm: SpaceCreateRdIdeVm,
  selectedWarmupSnapshot: Property<RdWarmupSnapshot?>
) {
  // Stays null while useOtherIdeVersionsVm is null, so the version combo has no list to show.
  val ideVersionsVmProperty = lifetime.derived {
    ideVm.useOtherIdeVersionsVm.live?.versionListState
  }

  val versionRenderer = SpaceRdIdeVersionRenderer {
    // Without a selected IDE type, no default version text is produced.
    ideVm.selectedIdeType.value?.let { getDefaultVersionText(selectedWarmupSnapshot.value, it) }
  }

  val ideVersionsRow = row(SpaceGatewayBundle.message("create.env.ide.version")) {
    comboBox(
      lifetime, ideVersionsVmProperty, versionRenderer,
      { it.versionDisplayName },
      bindEnabled = true
    )
      .bindItem(
        { ideVm.selectedIdeVersion.value },
        { ideVm.selectedIdeVersion.value = it }
      )
      .applyToComponent {
        // Default text depends on the selected IDE type and the snapshot, so either change
        // triggers a repaint.
        ideVm.selectedIdeType.forEach(lifetime) { repaint() }
        selectedWarmupSnapshot.forEach(lifetime) { repaint() }
      }
  }
  // The row is hidden until other versions have been requested, and hidden again if the view model
  // returns to null.
  ideVm.useOtherIdeVersionsVm.forEach(lifetime) {
    ideVersionsRow.visible(it != null)
  }
}
