/*
 * Parses the replies of the instance types proxy. Each class forwards the JSON element and call
 * context to one parse function, returns that function's result and keeps no state.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.spaceport.RdInstanceTypeComputeConnectionDTO
import circlet.rd.api.spaceport.RdInstanceTypeDTO
import circlet.rd.api.spaceport.RdInstanceTypeDetailsDTO
import runtime.batch.Batch
import runtime.json.JsonElement

// Parsers of the replies of the proxy's calls.

internal class RdInstanceTypesServiceProxyCreateInstanceTypeResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    /**
     * Creating an instance type returns only a string read from the reply.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): String = json.parse_String(context)
}

/**
 * Reads the reply as one non-null details DTO.
 */
internal class RdInstanceTypesServiceProxyFindResultClosure1x1 : suspend (JsonElement, CallContext) -> RdInstanceTypeDetailsDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): RdInstanceTypeDetailsDTO = json.parse_RdInstanceTypeDetailsDTO(context)
}

/**
 * Compatible types come back as a plain List, while getInstanceTypes below returns a Batch.
 */
internal class RdInstanceTypesServiceProxyGetCompatibleInstanceTypesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<RdInstanceTypeDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<RdInstanceTypeDTO> = json.parse_List_RdInstanceTypeDTO(context)
}

/**
 * Reads the reply as a list of compute connection DTOs.
 */
internal class RdInstanceTypesServiceProxyGetComputeConnectionsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<RdInstanceTypeComputeConnectionDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<RdInstanceTypeComputeConnectionDTO> = json.parse_List_RdInstanceTypeComputeConnectionDTO(context)
}

/**
 * Reads the reply as a Batch of instance type DTOs.
 */
internal class RdInstanceTypesServiceProxyGetInstanceTypesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<RdInstanceTypeDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<RdInstanceTypeDTO> = json.parse_Batch_RdInstanceTypeDTO(context)
}
