/*
 * Decodes a JSON reply into a list of ES_App references by handing it, with its CallContext, to
 * parse_List_Ref_ES_App.
 */
package circlet.planning.api.impl

import circlet.client.api.apps.ES_App
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Extends the suspend function type, so it can serve directly as a parser value.
 */
internal class ExternalIssuesProxyListExternalIssueTrackersResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<ES_App>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<ES_App>> =
        parse_List_Ref_ES_App(json, context)
}
