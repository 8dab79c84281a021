/*
 * Enumerates the three correction services a feedback record can name.
 */
package circlet.client.api

enum class GrazieCorrectionType {
    RULE,
    SPELL,
    MLEC
}
