/*
 * Getter function that returns the wrapped property's current value on each call.
 */
package com.intellij.space.gateway.rd

import runtime.reactive.MutableProperty

internal class InstanceTypeBindGetter(
  private val p: MutableProperty<Any?>
) : () -> Any? {
  override fun invoke(): Any? = p.value
}
