/*
 * Models the result of a feedback submission as a closed set: one Success object, or an Error
 * subtype. Each subtype carries a fixed user-facing message, so callers can show `message`
 * directly.
 */
package circlet.client.api

sealed class FeedbackStatus {
    object Success: FeedbackStatus() {
        const val message: String = "Thanks for submitting your feedback"
    }

    sealed class Error(val message: String): FeedbackStatus() {
        /**
         * The bounce reason is appended as its own sentence, with its first letter capitalized,
         * after the fixed explanation.
         */
        class Bounced(reason: String): Error("We can't follow up on your feedback because we can't seem to deliver messages to your email address. ${reason.capitalize()}")
        object NoEmailSetup: Error("We can't follow up on your feedback because you haven't verified your email address")
        object UnresolvedEmail: Error("We can't follow up on your feedback because you haven't added an email address to your member profile")
        object NotUser: Error("We can't follow up on your feedback because we couldn't determine whether or not you have an account in Space")
        object ZendeskFailed: Error("The system that processes feedback requests is temporarily unavailable. Please contact us by email: support@helpdesk.example")
        object JetStatFailed: Error("Failed to submit feedback")
    }
}
