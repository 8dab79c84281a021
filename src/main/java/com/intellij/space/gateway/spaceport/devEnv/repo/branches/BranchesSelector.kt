/*
 * Adds a text field to a UI DSL row and binds it both ways to a branch view model. The field shows
 * the branch placeholder as its empty text and the branch name as its text, and user edits write
 * back into the name.
 */
package com.intellij.space.gateway.spaceport.devEnv.repo.branches

import com.intellij.openapi.application.runInEdt
import com.intellij.space.gateway.spaceport.devEnv.createDevEnv.SpaceportCreateDevEnvBranchVm
import com.intellij.ui.components.JBTextField
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.Row
import libraries.coroutines.extra.Lifetime
import runtime.reactive.effect

fun Row.branchesSelector(lt: Lifetime, branch: SpaceportCreateDevEnvBranchVm, builder: Cell<JBTextField>.() -> Unit = {}): Cell<JBTextField> {
    val cell = textField()
    with(lt) {
        // The effects and the change listener are set up on the EDT and scoped to lt, so they stop
        // reacting once that lifetime ends.
        runInEdt {
            effect {
                cell.component.emptyText.text = getLive(branch.placeholder)
            }
            effect {
                cell.component.text = getLive(branch.name)
            }
            cell.onChanged {
                branch.name.value = it.text
            }
        }
    }

    // runInEdt may defer the binding setup, so builder can run before the bindings exist.
    cell.builder()
    return cell
}
