/*
 * Hands back a loading property of custom field values unchanged, so a LoadingProperty can be used
 * wherever a Property of LoadingValue is expected.
 */
package circlet.planning.issueDraft

import circlet.client.api.fields.CustomFieldValue
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property

internal object OptimisticIssueDraftEditorServerCustomFieldsClosure2 :
    (Lifetimed, LoadingProperty<List<CustomFieldValue>>) -> Property<LoadingValue<List<CustomFieldValue>>> {
    override fun invoke(
        lifetimed: Lifetimed,
        property: LoadingProperty<List<CustomFieldValue>>
    ): Property<LoadingValue<List<CustomFieldValue>>> = property
}
