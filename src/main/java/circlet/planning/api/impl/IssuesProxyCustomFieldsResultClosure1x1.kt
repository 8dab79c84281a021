/*
 * Converts a JSON element into a list, not an array or batch, of custom field references.
 */
package circlet.planning.api.impl

import circlet.client.api.fields.CustomField
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyCustomFieldsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<CustomField>> {
   override suspend fun invoke(`json`: JsonElement, context: CallContext): List<Ref<CustomField>> {
      // Whatever list the parser builds is returned as is.
      return parse_List_Ref_CustomField(json, context)
   }
}
