/*
 * Serializable record of a single correction reported back, carrying the language, the sentence,
 * two separate text ranges within it, a message, candidate replacement strings, and which
 * correction service produced it.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import runtime.text.TextRange

@ApiSerializable
data class GrazieCorrectionFeedback(val language: String,
                                    val sentence: String,
                                    val errorRange: TextRange,
                                    val underlineRange: TextRange,
                                    val message: String,
                                    val replacements: List<String>,
                                    val service: GrazieCorrectionType)
