/*
 * Predicate that is true when the field's text is empty or only whitespace.
 */
package com.intellij.space.gateway.rd

import com.intellij.ui.components.JBTextField

internal object NameBlankCheck : (JBTextField) -> Boolean {
  override fun invoke(it: JBTextField): Boolean = it.text.isBlank()
}
