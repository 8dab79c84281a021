/*
 * Produces a property over the issue's custom fields record by turning the issue reference into a
 * custom fields reference and fetching it.
 */
package circlet.planning.issueEditor

import circlet.client.api.fields.CustomFieldsRecord
import circlet.planning.Issue
import circlet.planning.toCustomFieldsRef
import circlet.platform.api.Ref
import circlet.platform.client.propertyFetch
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

internal class OptimisticIssueEditorCustomFieldsPropCustomFieldsClosure(private val issueRef: Ref<Issue>) :
    suspend (Lifetimed) -> Property<CustomFieldsRecord> {
    /**
     * Suspends while propertyFetch obtains the property.
     */
    override suspend fun invoke(lifetimed: Lifetimed): Property<CustomFieldsRecord> =
        issueRef.toCustomFieldsRef().propertyFetch()
}
