/*
 * Rebuilds the warmup-snapshot combo box model on each call, listing only snapshots whose devfile
 * name equals the currently selected devfile's file name.
 */
package com.intellij.space.gateway.rd

import circlet.rd.api.RdWarmupSnapshot
import com.intellij.space.gateway.rd.devfile.SpaceRdDevFileVm
import com.intellij.ui.CollectionComboBoxModel
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property

internal class WarmupSnapshotModelUpdater(
  private val model: CollectionComboBoxModel<RdWarmupSnapshot>,
  private val devFileVm: Property<SpaceRdDevFileVm?>
) : (Lifetimed, LoadingValue<List<RdWarmupSnapshot>>, RdWarmupSnapshot?) -> Unit {
  override fun invoke(
    lifetimed: Lifetimed,
    snapshots: LoadingValue<List<RdWarmupSnapshot>>,
    selected: RdWarmupSnapshot?
  ) {
    // Cleared first so that no stale entries survive; while snapshots are still loading, the model
    // stays empty.
    model.removeAll()
    if (snapshots is LoadingValue.Loaded) {
      // A leading null entry lets the user pick no snapshot.
      model.add(null)
      // only snapshots built from the currently selected devfile
      model.add(snapshots.value.filter {
        it.devfileName == devFileVm.value?.selectedDevFile?.value?.fileName
      })
    }
    model.selectedItem = selected
  }
}
