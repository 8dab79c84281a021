/*
 * Pairs a webhook carrying an ID with repository info.
 */
package circlet.client.api

data class RepositoryWebhookWithIdDTO(
    val repository: PR_RepositoryInfo,
    val webhook: WebhookWithIdDTO,
)
