package circlet.planning.api.impl

import circlet.planning.Checklists
import circlet.platform.client.ApiDecorator
import runtime.json.jsonObjectNode

/**
 * Client-side proxy for the Checklists service: each method packs its arguments into a JSON object
 * keyed by parameter name and sends it as one named remote call.
 */
private class ChecklistsProxy : Checklists {

    private val __decorator: ApiDecorator

    @Suppress("RedundantSuspendModifier")
    public override suspend fun editProjectChecklist(
        project: circlet.client.api.ProjectIdentifier,
        checklistId: kotlin.String,
        name: circlet.platform.api.KOption<kotlin.String>,
        description: circlet.platform.api.KOption<kotlin.String?>,
        owner: circlet.platform.api.KOption<kotlin.String?>,
        tag: circlet.platform.api.KOption<kotlin.String?>,
        topics: circlet.platform.api.KOption<kotlin.collections.List<kotlin.String>>,
    ) {
        return __decorator.decorateApiCall({
            val __kdocJson =
                jsonObjectNode {
                    "project".putValue {
                        value {
                            // The parameter type is non-null, so this check always passes; the
                            // "project" key is always written.
                            if (project != null) {
                                jsonify_ProjectIdentifier(project, this, __service.registry)
                            }
                        }
                    }
                    // Sent as-is; unlike the other parameters it is a plain string, not a KOption
                    // or identifier, so it needs no registry-aware serializer.
                    put("checklistId", checklistId)
                    "name".putValue {
                        value {
                            if (name != null) {
                                // Each KOption field is serialized through its own helper so an
                                // absent option and a present option holding null can be encoded
                                // differently.
                                jsonify_KOption_String(name, this, __service.registry)
                            }
                        }
                    }
                    "description".putValue {
                        value {
                            if (description != null) {
                                jsonify_KOption_StringNullable(description, this, __service.registry)
                            }
                        }
                    }
                    "owner".putValue {
                        value {
                            if (owner != null) {
                                jsonify_KOption_StringNullable(owner, this, __service.registry)
                            }
                        }
                    }
                    "tag".putValue {
                        value {
                            if (tag != null) {
                                jsonify_KOption_StringNullable(tag, this, __service.registry)
                            }
                        }
                    }
                    "topics".putValue {
                        value {
                            if (topics != null) {
                                jsonify_KOption_List_String(topics, this, __service.registry)
                            }
                        }
                    }
                }

            // Uses makeCall rather than makeCallNotNull because this call returns Unit and has no
            // result to decode.
            __service.makeCall("Checklists", "editProjectChecklist", __kdocJson, true)
        })
    }

    @Suppress("RedundantSuspendModifier")
    public override suspend fun fullChecklistTree(checklistId: kotlin.String): kotlin.Array<circlet.platform.api.Ref<circlet.planning.PlanItemChildren>> {
        return __decorator.decorateApiCall({
            val __kdocJson =
                jsonObjectNode {
                    put("checklistId", checklistId)
                }

            // The result closure decodes the response into an array of refs; makeCallNotNull
            // expects a non-null result, unlike the Unit-returning edit above.
            __service.makeCallNotNull<
                Array<
                    circlet.platform.api.Ref<
                        circlet.planning.PlanItemChildren
                    >
                >
            >("Checklists", "fullChecklistTree", __kdocJson, true, null, ChecklistsProxyFullChecklistTreeResultClosure1x1())
        })
    }
}
