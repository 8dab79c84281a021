/*
 * Lays out pairs of elements; textContent flattens each pair through MCFieldsTextContentClosure.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCFields(val fields: List<Pair<MCElement, MCElement>>) : MCElementDetails {

    override fun textContent(): Sequence<String> = fields.asSequence().flatMap(MCFieldsTextContentClosure)

}
