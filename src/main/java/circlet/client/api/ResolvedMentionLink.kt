/*
 * Pairs a mention string with the link it resolves to.
 */
package circlet.client.api

data class ResolvedMentionLink(val mention: String, val link: String)
