/*
 * Maps an issue tracker reference to a loading property of the custom field values on the editor's
 * initial draft. The load block builds a reference to the draft, derives its custom-fields
 * extension for the tracker's field scope, fetches it and keeps only its values. Then flatten
 * merges the nested loading property under the caller's lifetime.
 */
package circlet.planning.issueDraft

import circlet.client.api.fields.CustomFieldValue
import circlet.planning.IssueDraft
import circlet.planning.IssueTracker
import circlet.planning.issueExtendedType
import circlet.planning.issues.customFieldScope
import circlet.platform.api.Ref
import circlet.platform.client.propertyFetch
import circlet.teams.toCustomFieldsExtensionRef
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.flatten
import runtime.reactive.load
import runtime.reactive.property.map

internal class ApiIssueDraftEditorCustomFieldsClosure2x1(private val editor: ApiIssueDraftEditor) : Function2<Lifetimed, Ref<IssueTracker>, Property<LoadingValue<List<CustomFieldValue>>>> {
    override fun invoke(flatMap: Lifetimed, tracker: Ref<IssueTracker>): Property<LoadingValue<List<CustomFieldValue>>> {
        return flatMap.load {
            val draft = editor.initialDraft.value
            val ref = Ref<IssueDraft>(draft.id, draft.arenaId, editor.workspace.client.arena)
            // The tracker's custom field scope is part of the extension reference, so the fetched
            // fields depend on which tracker is passed in.
            val customFieldsExtensionRef = ref.toCustomFieldsExtensionRef(issueExtendedType, tracker.customFieldScope)
            propertyFetch(customFieldsExtensionRef).map(lifetime) { it.values }
        }.flatten(flatMap.lifetime)
    }

}
