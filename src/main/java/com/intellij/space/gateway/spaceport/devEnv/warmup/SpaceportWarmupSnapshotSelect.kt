/*
 * Adds a combo box to a UI DSL row for picking a warmup snapshot. Inside runInEdt, one
 * lifetime-scoped effect rebuilds the model whenever the available warmups change, a binding
 * pushes the user's choice into warmupSelect.selected, and a second effect enables the box only
 * when the loaded list is non-empty.
 */
package com.intellij.space.gateway.spaceport.devEnv.warmup

import circlet.rd.api.warmup.Rd_WarmupExec
import circlet.rd.warmup.WarmupSelectorVm
import com.intellij.openapi.application.runInEdt
import com.intellij.space.gateway.messages.SpaceportGatewayBundle
import com.intellij.space.gateway.rd.SpaceRdUiBindings
import com.intellij.space.gateway.spaceport.devEnv.createDevEnv.SpaceportCreateDevEnvComponentFactory
import com.intellij.ui.CollectionComboBoxModel
import com.intellij.ui.dsl.builder.Row
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingValue
import runtime.reactive.effect
import runtime.reactive.unsafeGetOrNull

fun Row.warmupSnapshot(lt: Lifetime, warmupSelect: WarmupSelectorVm) {
    val model = CollectionComboBoxModel<Rd_WarmupExec?>()

    val cb = comboBox(model,
                      SpaceportWarmupSnapshotSelectRenderer()).applyToComponent {
        setMinimumAndPreferredWidth(SpaceportCreateDevEnvComponentFactory.IDE_COMBO_BOX_WIDTH)
    }

    contextHelp(SpaceportGatewayBundle.message("tooltip.warmup.snapshot"))

    runInEdt {
        lt.effect {
            // The model is cleared first so a reload never appends to stale items; while the list
            // is loading or not loaded it stays empty.
            model.removeAll()
            val warmupLoadingValue = getLive(warmupSelect.availableWarmups)
            when (warmupLoadingValue) {
                is LoadingValue.Loaded -> {
                    val warmups = warmupLoadingValue.value
                    // null entry stands for "no warmup snapshot"
                    model.add(null)
                    warmups.forEach { warmup -> model.add(warmup) }

                    // Preselects the first real snapshot rather than the null entry; an empty list
                    // gives null, the no-snapshot choice.
                    model.selectedItem = warmups.firstOrNull()
                }
                else -> {}
            }
        }
        SpaceRdUiBindings.bindItemOnInput(cb, lt, warmupSelect.selected)
        lt.effect {
            // A missing or unloaded value counts as an empty list, so the box stays disabled.
            cb.component.isEnabled = (getLive(warmupSelect.availableWarmups).unsafeGetOrNull() ?: listOf<Rd_WarmupExec>()).isNotEmpty()
        }
    }
}
