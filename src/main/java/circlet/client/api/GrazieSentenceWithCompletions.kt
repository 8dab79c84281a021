package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * The entity of checked sentence data.
 *
 * @property prefix - Start of context, the remainder may be provided in [completions]
 * @property completions - The completions to [prefix].
 */
@ApiSerializable
public data class GrazieSentenceWithCompletions(public val context: String, public val prefix: String, public val completions: List<String>)
