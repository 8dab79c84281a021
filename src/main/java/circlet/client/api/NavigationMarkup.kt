/*
 * Pairs a text range with a navigation token.
 */
package circlet.client.api

import runtime.text.TextRange

data class NavigationMarkup(val range: TextRange, val token: String)
