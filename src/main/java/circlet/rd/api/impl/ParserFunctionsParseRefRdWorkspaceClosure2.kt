/*
 * Exposes parse_Rd_Workspace as a singleton suspend function value that turns a JSON element and
 * call context into a nullable Rd_Workspace.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.rd.api.Rd_Workspace
import runtime.json.JsonElement

internal object ParserFunctionsParseRefRdWorkspaceClosure2 : suspend (JsonElement, CallContext) -> Rd_Workspace? {
    override suspend fun invoke(
        element: JsonElement,
        context: CallContext
    ): Rd_Workspace? {
        return parse_Rd_Workspace(element, context);
    }
}
