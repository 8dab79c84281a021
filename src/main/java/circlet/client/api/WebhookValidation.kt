/*
 * Sets inclusive length limits for webhook text fields; description ranges start at 0, so
 * descriptions may be empty.
 */
package circlet.client.api

object WebhookValidation {
    val nameLengthRange = 1..256
    val descriptionLengthRange = 0..500
    val headerNameLengthRange = 1..256
    val headerValueLengthRange = 1..1_000
    val headerDescriptionLengthRange = 0..1_000
    val subscriptionNameLengthRange = 2..100
}
