/*
 * Enumerates seven problem categories, SPELLING through STYLE, plus OTHER.
 */
package circlet.client.api

enum class GrazieProblemCategory {
    SPELLING,
    PUNCTUATION,
    TYPOGRAPHY,
    GRAMMAR,
    SEMANTICS,
    STYLE,
    OTHER
}
