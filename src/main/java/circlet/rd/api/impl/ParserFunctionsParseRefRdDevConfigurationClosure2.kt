package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.spaceport.RdDevConfiguration
import runtime.json.JsonElement

/**
 * Parses a RdDevConfiguration that came inline in place of a ref.
 */
internal object ParserFunctionsParseRefRdDevConfigurationClosure2 : suspend (JsonElement, CallContext) -> RdDevConfiguration? {
    /**
     * Handed to registry.deserializeRef by parse_Ref_RdDevConfiguration, and it uses the
     * plain-argument parser as the nullable variant does.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): RdDevConfiguration? = parse_RdDevConfiguration(element, context)
}
