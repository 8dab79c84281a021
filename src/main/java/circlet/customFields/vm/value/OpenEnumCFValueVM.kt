/*
 * Provides the suggestion list, the add action and the extension-point registration for open-enum
 * custom field values. When the field has no id, suggestions are filtered from a fixed in-memory
 * list. Otherwise they load from the server in batches, with locally added values placed first and
 * locally edited versions swapped in. A new value goes to the parameters' interceptor if one is
 * set, or else to the custom fields service on the UI dispatcher. Both paths cast the parameters
 * to EnumCFParametersVm, so callers must pass that type.
 */
package circlet.customFields.vm.value

import circlet.client.api.fields.EnumValueData
import circlet.client.api.fields.type.OpenEnumCFValue
import circlet.client.api.impl.customFieldsService
import circlet.customFields.vm.CustomFieldVm
import circlet.customFields.vm.CustomFieldVmExt
import circlet.customFields.vm.CustomFieldVmExtComponents
import circlet.customFields.vm.EnumCFParametersVm
import circlet.customFields.vm.EnumValueWrapper
import circlet.customFields.vm.coreCfTypeOptions
import circlet.customFields.vm.enumCfParametersFactory
import circlet.customFields.vm.toWrappers
import circlet.platform.api.customFields.ExtendedType
import circlet.platform.api.customFields.ExtendedTypeScope
import circlet.platform.client.KCircletClient
import circlet.platform.client.XFilteredListStateOnFluxBatch
import circlet.platform.client.circlet.platform.client.loadWithLocalElementsAtTheStart
import circlet.platform.extensions.ExtensionPoint
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.klogging.KLoggers
import runtime.batch.BatchInfo
import runtime.matchers.PatternMatcher
import runtime.reactive.Result
import runtime.reactive.refComparable
import runtime.Ui
import runtime.x.SortModel
import runtime.x.XFilteredListSimpleState
import runtime.x.XFilteredListState
import runtime.x.transform

private val log = KLoggers.logger(OpenEnumCFValueVm::class)

/**
 * Held in one value so that the registration and the public getter hand out the same function
 * reference.
 */
private val openEnumCfVmExtFactory: (CustomFieldVm) -> CustomFieldVmExt = ::openEnumCfVmExtCreator

fun getOpenEnumCfVmExtFactory(): (CustomFieldVm) -> CustomFieldVmExt = openEnumCfVmExtFactory

/**
 * The returned lambda ignores its initialText argument and its receiver, and builds the list state
 * with the outer lifetime.
 */
internal fun enumValuesListState(
    lifetime: Lifetime,
    client: KCircletClient,
    cfParametersVm: CFParametersVm,
    editorData: CFEditorData
): Lifetimed.(String) -> XFilteredListState<EnumValueWrapper> = { initialText ->

    getOpenEnumValuesListState(
        client,
        lifetime,
        fieldId = editorData.fieldId,
        editorData.extendedType,
        editorData.scope,
        cfParametersVm as EnumCFParametersVm
    )
}

fun addNewOpenEnumValue(
    inputText: String?,
    cfParametersVm: CFParametersVm?,
    editorData: CFEditorData,
    lifetime: Lifetime,
    client: KCircletClient,
    completion: (Result<EnumValueWrapper>) -> Unit
) {
    // Null or blank input returns without ever calling completion.
    if (inputText == null || inputText.isBlank()) return
    val parameters = cfParametersVm as EnumCFParametersVm
    val interceptor = parameters.openEnumParameters.addOpenEnumValueAction
    // The interceptor path runs synchronously, and if the interceptor returns null, completion is
    // not called.
    if (interceptor != null) {
        val addedEnumValue = interceptor(inputText)
        if (addedEnumValue != null) {
            completion(Result.Success(addedEnumValue))
        }
    }
    else {
        // With no interceptor and no fieldId, nothing is added and completion is not called.
        editorData.fieldId?.let {
            launch(lifetime, Ui) {
                try {
                    val addedValues = (
                        client.api.customFieldsService().addOpenEnumValues(
                            editorData.extendedType.key,
                            it,
                            listOf(EnumValueData(null, inputText)),
                            editorData.scope ?: ExtendedTypeScope.Org
                        )
                    ).toWrappers()
                    // Only the first returned value is reported, and an empty result leaves
                    // completion uncalled.
                    val addedValue = addedValues.firstOrNull()
                    if (addedValue != null) {
                        completion(Result.Success(addedValue))
                    }
                }
                catch (t: Throwable) {
                    // Any error from the request or the wrapping step is passed to completion as a
                    // failure instead of being rethrown.
                    completion(Result.Failure(t))
                }
            }
        }
    }
}

fun getOpenEnumValuesListState(
    client: KCircletClient,
    lifetime: Lifetime,
    fieldId: String?,
    extendedType: ExtendedType,
    scope: ExtendedTypeScope?,
    enumCFParametersVm: EnumCFParametersVm,
    suggestEnumValue: (EnumValueWrapper) -> Boolean = { true }
): XFilteredListState<EnumValueWrapper> {
    // Without a field id, the enum values are read once here, so later changes to
    // allEnumValueWrappers do not reach this list.
    return if (fieldId == null) {
        val values = enumCFParametersVm.fixedEnumParameters.allEnumValueWrappers.value
        XFilteredListSimpleState(
            { matcher ->
                values.filter {
                    matcher.match(it.enumValue.value) && suggestEnumValue(it)
                }
            },
            lifetime
        )
    }
    else {
        // Items are fetched 30 per batch and keyed by enum value id.
        val state = XFilteredListStateOnFluxBatch(
            lifetime,
            client,
            defaultBatchSize = 30,
            selectBatchKey = { it.enumValue.id },
            load = { matcher: PatternMatcher, batchInfo: BatchInfo, sortModel: SortModel? ->
                    loadWithLocalElementsAtTheStart(enumCFParametersVm.openEnumParameters.newEnumWrappers.value, batchInfo) {
                        loadNewEnumValues(client, extendedType, fieldId, matcher, scope)
                    }
            }, allItemsSuggested = true
        )
        // Items rejected by suggestEnumValue are dropped, and each remaining item is replaced by
        // its edited wrapper if one exists for its id. For example, a server item with id "x" is
        // shown as editedEnumWrappers["x"] when that entry is present.
        state.transform { input, _ ->
            val editedEnumWrappers = enumCFParametersVm.openEnumParameters.editedEnumWrappers.value
            input.filter {
                suggestEnumValue(it)
            }.map {
                editedEnumWrappers[it.enumValue.id] ?: it
            }.refComparable()
        }
    }
}

/**
 * Registers the value VM, the extension factory and the parameters factory for OpenEnumCFValue
 * under the core Enum type option.
 */
fun ExtensionPoint<CustomFieldVmExtComponents>.registerOpenEnumCfVM() {
    register(
        CustomFieldVmExtComponents(
            OpenEnumCFValue::class,
            coreCfTypeOptions.Enum,
            ::OpenEnumCFValueVm,
            openEnumCfVmExtFactory,
            enumCfParametersFactory
        )
    )
}
