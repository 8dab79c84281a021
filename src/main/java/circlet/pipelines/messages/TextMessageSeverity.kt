/*
 * Severity of a TextServiceMessage, where INFO is the default.
 */
package circlet.pipelines.messages

enum class TextMessageSeverity {
    INFO,
    WARN,
    ERROR
}
