/*
 * Enumerates three shapes of external issue code-linking events.
 */
package circlet.client.api.apps

enum class ExternalIssueCodeLinkingEventsShape {
    Transactions,
    StatefulIssues,
    StatefulCodeEntities
}
