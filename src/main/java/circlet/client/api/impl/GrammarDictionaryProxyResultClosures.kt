/*
 * Reply parsers for the grammar dictionary calls. Five of them take the reply JSON and a
 * CallContext and return a Boolean, a Long or a list of dictionary entries. The last one turns
 * each pushed Packet of the live dictionary stream into an entry event.
 */
package circlet.client.api.impl

import circlet.common.dictionary.GrammarDictionaryEntryEvent_DTO
import circlet.common.dictionary.GrammarDictionaryEntry_DTO
import circlet.platform.api.CallContext
import circlet.platform.api.Packet
import circlet.platform.client.ParseResult

import runtime.json.JsonElement

// The result closures of GrammarDictionaryProxy: each parses the reply of one call.

internal class GrammarDictionaryProxyAddToDictionaryResultClosure1x1 : suspend (JsonElement, CallContext) -> Boolean {
    /**
     * Adding and removing both decode a plain Boolean with parse_Boolean.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Boolean = parse_Boolean(json, context)
}

internal class GrammarDictionaryProxyRemoveFromDictionaryResultClosure1x1 : suspend (JsonElement, CallContext) -> Boolean {
    override suspend fun invoke(json: JsonElement, context: CallContext): Boolean = parse_Boolean(json, context)
}

/**
 * The word count arrives as a Long.
 */
internal class GrammarDictionaryProxyWordCountResultClosure1x1 : suspend (JsonElement, CallContext) -> Long {
    override suspend fun invoke(json: JsonElement, context: CallContext): Long = parse_Long(json, context)
}

internal class GrammarDictionaryProxyGetDictionaryResultClosure1x1 : suspend (JsonElement, CallContext) -> List<GrammarDictionaryEntry_DTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<GrammarDictionaryEntry_DTO> =
        parse_List_GrammarDictionaryEntry_DTO(json, context)
}

/**
 * The starting snapshot of the live dictionary parses the same way as getDictionary; later changes
 * come through the packet closure below.
 */
internal class GrammarDictionaryProxyLiveDictionaryResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> List<GrammarDictionaryEntry_DTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<GrammarDictionaryEntry_DTO> =
        parse_List_GrammarDictionaryEntry_DTO(json, context)
}

/**
 * Keeps the proxy only to reach its __service when building the context for each packet.
 */
internal class GrammarDictionaryProxyLiveDictionaryResultChannelClosure1x1(
    private val proxy: GrammarDictionaryProxy
) : suspend (Packet) -> ParseResult<GrammarDictionaryEntryEvent_DTO> {
    override suspend fun invoke(packet: Packet): ParseResult<GrammarDictionaryEntryEvent_DTO> {
        // Each pushed event gets a fresh context on the proxy's service, returned with the value.
        val context = CallContext(proxy.__service)
        return ParseResult(parse_GrammarDictionaryEntryEvent_DTO(packet.payload, context), context)
    }
}
