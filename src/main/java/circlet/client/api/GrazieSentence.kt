package circlet.client.api

import runtime.text.TextRange

/**
 * The entity of checked sentence data.
 *
 * @property text - Text of sentence
 */
public data class GrazieSentence(public val text: String, public val range: TextRange)
