/*
 * Holds an id together with a URL for an external code review.
 */
package circlet.code.api

data class ExternalCodeReviewLink(val id: String, val url: String)
