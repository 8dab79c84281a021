/*
 * Recognizes a known external issue tracker from a domain name.
 */
package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public sealed class WellKnownExternalIssueTracker {
    object Jira : WellKnownExternalIssueTracker()

    companion object {
        /**
         * Matches on suffix alone, so any domain ending in atlassian.net gives Jira; every other
         * domain gives null.
         */
        fun fromDomain(domain: String): Jira? = when {
            domain.endsWith("atlassian.net") -> Jira
            else -> null
        }
    }
}
