/*
 * Turns an issue reference string into an IssueIdentifier by its prefix.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier

object IssueIdentifierResolver {

    private val idPrefix = "id:"

    private val keyPrefix = "key:"

    fun resolve(issueAsString: String): IssueIdentifier =
        when {
            issueAsString.startsWith(idPrefix, true) -> IssueIdentifier.Id(issueAsString.substring(idPrefix.length))
            // Prefixes match ignoring case, so "KEY:ABC-1" yields Key("ABC-1"), and text with no
            // prefix becomes an id unchanged.
            issueAsString.startsWith(keyPrefix, true) -> IssueIdentifier.Key(issueAsString.substring(keyPrefix.length))
            else -> IssueIdentifier.Id(issueAsString)
        }
}
