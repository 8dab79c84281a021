/*
 * Registers a factory that builds a new IssueCodeReviewsConnectorImpl for each client and apiFlags
 * pair it receives.
 */
package circlet.planning

fun registerIssueCodeReviewsConnectorExtension() {
    IssueCodeReviewsConnector.EP.register { client, apiFlags -> IssueCodeReviewsConnectorImpl(client, apiFlags) }
}
