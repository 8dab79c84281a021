/*
 * Pairs a PR_Project with a WebhookWithIdDTO in one value; as a data class, its equality and copy
 * cover both fields.
 */
package circlet.client.api

data class ProjectWebhookWithIdDTO(
    val project: PR_Project,
    val webhook: WebhookWithIdDTO
)
