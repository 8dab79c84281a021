/*
 * Fetches a loaded draft's custom field values from the server and exposes them as a reactive
 * list.
 */
package circlet.planning.issueDraft

import circlet.client.api.fields.CustomFieldValue
import circlet.planning.IssueDraft
import circlet.planning.issueExtendedType
import circlet.planning.issues.customFieldScope
import circlet.platform.api.Ref
import circlet.platform.client.propertyFetch
import circlet.teams.toCustomFieldsExtensionRef
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.property.map

internal class OptimisticIssueDraftEditorServerCustomFieldsClosure1x1(
    private val draft: LoadingValue<IssueDraft>,
    private val editor: OptimisticIssueDraftEditor
) : suspend (Lifetimed) -> Property<List<CustomFieldValue>> {
    override suspend fun invoke(lifetimed: Lifetimed): Property<List<CustomFieldValue>> {
        // The draft must already be Loaded, because any other LoadingValue makes this cast throw
        // ClassCastException instead of waiting.
        val issueRecord = (draft as LoadingValue.Loaded<IssueDraft>).value
        // Unlike the key-based closures, the arena comes from the draft record itself, and the
        // extension ref is scoped by the custom field scope of the draft's tracker.
        val ref = Ref<IssueDraft>(issueRecord.id, issueRecord.arenaId, editor.workspace.client.arena)
            .toCustomFieldsExtensionRef(issueExtendedType, issueRecord.tracker.customFieldScope)
        return propertyFetch(ref).map(lifetimed.lifetime) { it.values }
    }
}
