/*
 * Adds a text field to a UI DSL row that stays bound both ways to an environment name property,
 * and on apply rejects names whose trimmed length is outside 1 to 255. The binding is set up on
 * the EDT within the given lifetime, and the caller's builder runs last on the returned cell.
 */
package com.intellij.space.gateway.spaceport.devEnv.environmentName

import com.intellij.openapi.application.runInEdt
import com.intellij.space.gateway.messages.AbstractSpaceGatewayBundle
import com.intellij.ui.components.JBTextField
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.Row

import libraries.coroutines.extra.Lifetime

import runtime.reactive.MutableProperty
import runtime.reactive.effect

fun Row.environmentNameSelector(
  lt: Lifetime,
  envName: MutableProperty<String>,
  resourcesBundle: AbstractSpaceGatewayBundle,
  builder: Cell<JBTextField>.() -> Unit = {}
): Cell<JBTextField> {
  return textField()
    .also { textField ->
      runInEdt {
        with(lt) {
          // keep the text field in sync with the property
          effect {
            textField.component.text = envName.live
          }
          textField.onChanged {
            envName.value = it.text
          }
          textField.validationOnApply {
            // Trimming comes first, so a name of only spaces fails, as does one of 256 characters.
            if (it.text.trim().length !in 1..255) {
              error(resourcesBundle.message("create.env.dialog.name.validation.length.error"))
            }
            else {
              null
            }
          }
        }
      }
    }
    .apply(builder)
}
