/*
 * Pairs a mention string with the unfurl resolved for it.
 */
package circlet.client.api

import circlet.platform.api.Unfurl

data class ResolvedMention(val mention: String, val unfurl: Unfurl)
