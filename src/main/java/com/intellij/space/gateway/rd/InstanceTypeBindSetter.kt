/*
 * Setter function that writes each value it receives into the wrapped mutable property.
 */
package com.intellij.space.gateway.rd

import runtime.reactive.MutableProperty

internal class InstanceTypeBindSetter(
  private val p: MutableProperty<Any?>
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    p.value = it
  }
}
