/*
 * Describes a webhook call's result: Ok renders as an empty string, Error as code/'message'.
 */
package circlet.client.api

sealed class WebhookResponseMessage {
    abstract fun strValue(): String

    object Ok: WebhookResponseMessage() {
        override fun strValue(): String = ""
    }

    /**
     * A null message shows as the text null in both strings.
     */
    data class Error(val code: Int, val message: String?): WebhookResponseMessage() {
        override fun strValue(): String = "$code/'$message'"

        fun toUserFriendlyMessage() = "Code: $code. Message: \"$message\"."
    }
}
