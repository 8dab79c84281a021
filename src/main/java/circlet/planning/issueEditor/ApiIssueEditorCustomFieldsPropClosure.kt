/*
 * Suspends to fetch the custom fields record attached to an issue and returns it as a reactive
 * property.
 */
package circlet.planning.issueEditor

import circlet.client.api.fields.CustomFieldsRecord
import circlet.planning.Issue
import circlet.planning.toCustomFieldsRef
import circlet.platform.api.Ref
import circlet.platform.client.propertyFetch
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

internal class ApiIssueEditorCustomFieldsPropClosure(private val issueRef: Ref<Issue>)
    : suspend (Lifetimed) -> Property<CustomFieldsRecord> {

    /**
     * The Lifetimed argument is unused, so the result depends only on issueRef, which
     * toCustomFieldsRef maps to a custom fields ref.
     */
    override suspend fun invoke(flatMapLoading: Lifetimed):
            Property<CustomFieldsRecord> {
        val customFieldsRef = issueRef.toCustomFieldsRef()
        return customFieldsRef.propertyFetch()
    }
}
