/*
 * Adds to Issue's HTTP API representation a customFields map from string keys to nullable custom
 * field values.
 */
package circlet.planning

import circlet.client.api.fields.CFValue
import circlet.platform.api.annotations.HttpApiName
import circlet.platform.api.annotations.HttpApiSideExtension

@HttpApiSideExtension(bases = [Issue::class])
class PlanningCustomFieldsHttpApiExtension(
    @HttpApiName("customFields")
    val customFields: Map<String, CFValue?>
)
