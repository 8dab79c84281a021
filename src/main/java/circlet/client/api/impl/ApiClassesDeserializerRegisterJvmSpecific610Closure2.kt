/*
 * Writes objects into a JSON builder by picking, from a class-name string, the jsonify_ function
 * that receives them; the classes cover dashboard widget settings, document and folder menu
 * extensions, and custom field types, values, filters, constraints and identifiers. A caller
 * supplies the object, the JsonBuilderContext to write into, the name, and the
 * ExtendableSerializationRegistry. invoke matches the name against fixed labels, casts the object
 * to the class with that name, and forwards the cast object with the same context and registry.
 * The object keeps no state, so each call depends only on its arguments. An unknown name ends in
 * IllegalArgumentException, and an object not of the named class ends in ClassCastException before
 * anything is forwarded.
 */
package circlet.client.api.impl

import circlet.client.api.dashboards.ProjectRepositoriesDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ProjectsDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ProjectsDashboardWidgetSettingsIn
import circlet.client.api.dashboards.ToDoDashboardWidgetSettingsApi
import circlet.client.api.dashboards.ToDoDashboardWidgetSettingsIn
import circlet.client.api.documents.DocumentFolderItem
import circlet.client.api.drafts.DocumentEditableByMe
import circlet.client.api.drafts.DocumentFolderEditableByMe
import circlet.client.api.drafts.DocumentFolderMenuActionContext
import circlet.client.api.drafts.DocumentFolderMenuActionContextIn
import circlet.client.api.drafts.DocumentFolderMenuItemUiExtensionApi
import circlet.client.api.drafts.DocumentFolderMenuItemUiExtensionIn
import circlet.client.api.drafts.DocumentMenuActionContext
import circlet.client.api.drafts.DocumentMenuActionContextIn
import circlet.client.api.drafts.DocumentMenuItemUiExtensionApi
import circlet.client.api.drafts.DocumentMenuItemUiExtensionIn
import circlet.client.api.fields.CFAbsenceEntityType
import circlet.client.api.fields.CFAbsenceIdentifier
import circlet.client.api.fields.CFConstraint
import circlet.client.api.fields.CFDeployTargetEntityType
import circlet.client.api.fields.CFEntityIdentifier
import circlet.client.api.fields.CFEntityTypeIdentifier
import circlet.client.api.fields.CFEnumValueIdentifier
import circlet.client.api.fields.CFEnumValueModification
import circlet.client.api.fields.CFEnumValuesModification
import circlet.client.api.fields.CFMembershipEntityType
import circlet.client.api.fields.CFMembershipIdentifier
import circlet.client.api.fields.CFProfileEntityType
import circlet.client.api.fields.CFProfileIdentifier
import circlet.client.api.fields.CFTag
import circlet.client.api.fields.CFTeamEntityType
import circlet.client.api.fields.CFTeamIdentifier
import circlet.client.api.fields.CFType
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldValue
import circlet.client.api.fields.CustomFieldsRecord
import circlet.client.api.fields.type.AutonumberCFFilter
import circlet.client.api.fields.type.AutonumberCFParameters
import circlet.client.api.fields.type.AutonumberCFType
import circlet.client.api.fields.type.AutonumberCFValue
import circlet.client.api.fields.type.BooleanCFFilter
import circlet.client.api.fields.type.BooleanCFType
import circlet.client.api.fields.type.BooleanCFValue
import circlet.client.api.fields.type.ContactCFFilter
import circlet.client.api.fields.type.ContactCFParameters
import circlet.client.api.fields.type.ContactCFType
import circlet.client.api.fields.type.ContactCFValue
import circlet.client.api.fields.type.ContactListCFType
import circlet.client.api.fields.type.ContactListCFValue
import circlet.client.api.fields.type.DateCFConstraint
import circlet.client.api.fields.type.DateCFFilter
import circlet.client.api.fields.type.DateCFType
import circlet.client.api.fields.type.DateCFValue
import circlet.client.api.fields.type.DateTimeCFConstraint
import circlet.client.api.fields.type.DateTimeCFFilter
import circlet.client.api.fields.type.DateTimeCFType
import circlet.client.api.fields.type.DateTimeCFValue
import circlet.client.api.fields.type.EnumCFFilter
import circlet.client.api.fields.type.EnumCFInputParameters
import circlet.client.api.fields.type.EnumCFInputValue
import circlet.client.api.fields.type.EnumCFParameters
import circlet.client.api.fields.type.EnumCFType
import circlet.client.api.fields.type.EnumCFValue
import circlet.client.api.fields.type.EnumListCFInputValue
import circlet.client.api.fields.type.EnumListCFType
import circlet.client.api.fields.type.EnumListCFValue
import circlet.client.api.fields.type.FractionCFFilter
import circlet.client.api.fields.type.FractionCFType
import circlet.client.api.fields.type.FractionCFValue
import circlet.client.api.fields.type.IntCFConstraint
import circlet.client.api.fields.type.IntCFFilter
import circlet.client.api.fields.type.IntCFType
import circlet.client.api.fields.type.IntCFValue
import circlet.client.api.fields.type.IntListCFType
import circlet.client.api.fields.type.IntListCFValue
import circlet.client.api.fields.type.LocationCFFilter
import circlet.client.api.fields.type.LocationCFInputValue
import circlet.client.api.fields.type.LocationCFType
import circlet.client.api.fields.type.LocationCFValue
import circlet.client.api.fields.type.OpenEnumCFCreateParameters
import circlet.client.api.fields.type.OpenEnumCFInputValue
import circlet.client.api.fields.type.OpenEnumCFType
import circlet.client.api.fields.type.OpenEnumCFUpdateParameters
import circlet.client.api.fields.type.OpenEnumCFValue
import circlet.client.api.fields.type.OpenEnumListCFInputValue
import circlet.client.api.fields.type.OpenEnumListCFType
import circlet.client.api.fields.type.OpenEnumListCFValue
import circlet.client.api.fields.type.PercentageCFConstraint
import circlet.client.api.fields.type.PercentageCFFilter
import circlet.client.api.fields.type.PercentageCFType
import circlet.client.api.fields.type.PercentageCFValue
import circlet.client.api.fields.type.ProfileCFFilter
import circlet.client.api.fields.type.ProfileCFInputValue
import circlet.client.api.fields.type.ProfileCFType
import circlet.client.api.fields.type.ProfileCFValue
import circlet.client.api.fields.type.ProfileListCFInputValue
import circlet.client.api.fields.type.ProfileListCFType
import circlet.client.api.fields.type.ProfileListCFValue
import circlet.client.api.fields.type.ProjectCFFilter
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

/**
 * Being a Kotlin object that implements a four-parameter function type, this single instance can
 * be passed or stored wherever a (Any, JsonBuilderContext, String,
 * ExtendableSerializationRegistry) -> Unit is expected, and calling it with ordinary call syntax
 * runs invoke; it has no fields, so sharing the one instance between callers carries nothing from
 * one call to the next.
 */
internal object ApiClassesDeserializerRegisterJvmSpecific610Closure2 : ((Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit) {

    /**
     * obj is declared Any, so it is never null here, and its class is checked only by the cast
     * inside the chosen branch. type alone decides the branch; registry is not read in this method
     * but is handed unchanged to whichever function is chosen, as is ctx.
     */
    override fun invoke(
        obj: Any,
        ctx: JsonBuilderContext,
        type: String,
        registry: ExtendableSerializationRegistry
    ) {
        // The when compares type with each label by String equality: case-sensitive, no trimming,
        // no prefix match, so "IntCFValue" matches while "intCFValue" or "IntCFValue " goes to
        // else. All labels are distinct constants, so at most one branch can match and reordering
        // branches changes nothing; supporting another class means adding a label here with its
        // own cast and call.
        return when (type) {

            "ToDoDashboardWidgetSettingsIn" -> {
                return jsonify_ToDoDashboardWidgetSettingsIn(
                obj as ToDoDashboardWidgetSettingsIn, ctx, registry
            )
            }

            "LocationCFInputValue" -> {
                // LocationCFInputValue and LocationCFValue have separate labels and separate
                // functions, so a caller must send the name of the class it actually holds;
                // sending "LocationCFValue" for a LocationCFInputValue reaches the other cast,
                // which throws unless the object is also a LocationCFValue.
                return jsonify_LocationCFInputValue(
                obj as LocationCFInputValue, ctx, registry
            )
            }

            "FractionCFFilter" -> {
                return jsonify_FractionCFFilter(
                obj as FractionCFFilter, ctx, registry
            )
            }

            "DateTimeCFType" -> {
                return jsonify_DateTimeCFType(
                obj as DateTimeCFType, ctx, registry
            )
            }

            "BooleanCFValue" -> {
                // Because invoke returns Unit, returning the result of jsonify_BooleanCFValue here
                // requires that call's result type to fit Unit; the same holds in every branch,
                // and the branches differ only in the label, the cast target and the function
                // called.
                return jsonify_BooleanCFValue(
                obj as BooleanCFValue, ctx, registry
            )
            }

            "ProjectsDashboardWidgetSettingsIn" -> {
                return jsonify_ProjectsDashboardWidgetSettingsIn(
                obj as ProjectsDashboardWidgetSettingsIn, ctx, registry
            )
            }

            "CFTeamIdentifier" -> {
                return jsonify_CFTeamIdentifier(
                obj as CFTeamIdentifier, ctx, registry
            )
            }

            "OpenEnumListCFInputValue" -> {
                return jsonify_OpenEnumListCFInputValue(
                obj as OpenEnumListCFInputValue, ctx, registry
            )
            }

            "CFProfileIdentifier" -> {
                return jsonify_CFProfileIdentifier(
                obj as CFProfileIdentifier, ctx, registry
            )
            }

            "IntCFType" -> {
                // IntCFType, IntCFValue, IntCFFilter, IntCFConstraint, IntListCFType and
                // IntListCFValue each have their own label elsewhere in this when, so the full
                // string, not the shared prefix, decides which of those six functions runs.
                return jsonify_IntCFType(
                obj as IntCFType, ctx, registry
            )
            }

            "AutonumberCFType" -> {
                return jsonify_AutonumberCFType(
                obj as AutonumberCFType, ctx, registry
            )
            }

            "EnumListCFValue" -> {
                return jsonify_EnumListCFValue(
                obj as EnumListCFValue, ctx, registry
            )
            }

            "CFTag" -> {
                return jsonify_CFTag(
                obj as CFTag, ctx, registry
            )
            }

            "EnumCFValue" -> {
                return jsonify_EnumCFValue(
                obj as EnumCFValue, ctx, registry
            )
            }

            "IntListCFValue" -> {
                return jsonify_IntListCFValue(
                obj as IntListCFValue, ctx, registry
            )
            }

            "CustomFieldValue" -> {
                // CustomFieldValue, CustomField and CustomFieldsRecord are three separate labels;
                // exact matching means "CustomField" never falls into this branch even though it
                // is a prefix of this label.
                return jsonify_CustomFieldValue(
                obj as CustomFieldValue, ctx, registry
            )
            }

            "ContactListCFType" -> {
                return jsonify_ContactListCFType(
                obj as ContactListCFType, ctx, registry
            )
            }

            "BooleanCFType" -> {
                return jsonify_BooleanCFType(
                obj as BooleanCFType, ctx, registry
            )
            }

            "OpenEnumCFType" -> {
                return jsonify_OpenEnumCFType(
                obj as OpenEnumCFType, ctx, registry
            )
            }

            "DocumentEditableByMe" -> {
                return jsonify_DocumentEditableByMe(
                obj as DocumentEditableByMe, ctx, registry
            )
            }

            "CFMembershipIdentifier" -> {
                return jsonify_CFMembershipIdentifier(
                obj as CFMembershipIdentifier, ctx, registry
            )
            }

            "AutonumberCFParameters" -> {
                return jsonify_AutonumberCFParameters(
                obj as AutonumberCFParameters, ctx, registry
            )
            }

            "CFEnumValueIdentifier" -> {
                return jsonify_CFEnumValueIdentifier(
                obj as CFEnumValueIdentifier, ctx, registry
            )
            }

            "OpenEnumListCFValue" -> {
                return jsonify_OpenEnumListCFValue(
                obj as OpenEnumListCFValue, ctx, registry
            )
            }

            "CFEntityTypeIdentifier" -> {
                return jsonify_CFEntityTypeIdentifier(
                obj as CFEntityTypeIdentifier, ctx, registry
            )
            }

            "AutonumberCFValue" -> {
                return jsonify_AutonumberCFValue(
                obj as AutonumberCFValue, ctx, registry
            )
            }

            "CFMembershipEntityType" -> {
                return jsonify_CFMembershipEntityType(
                obj as CFMembershipEntityType, ctx, registry
            )
            }

            "OpenEnumCFUpdateParameters" -> {
                // OpenEnumCFUpdateParameters and OpenEnumCFCreateParameters, a few branches below,
                // go to different functions; the name in type has to say which of the two the
                // object is, since the cast here accepts only an OpenEnumCFUpdateParameters.
                return jsonify_OpenEnumCFUpdateParameters(
                obj as OpenEnumCFUpdateParameters, ctx, registry
            )
            }

            "EnumCFParameters" -> {
                return jsonify_EnumCFParameters(
                obj as EnumCFParameters, ctx, registry
            )
            }

            "OpenEnumCFCreateParameters" -> {
                return jsonify_OpenEnumCFCreateParameters(
                obj as OpenEnumCFCreateParameters, ctx, registry
            )
            }

            "EnumListCFInputValue" -> {
                return jsonify_EnumListCFInputValue(
                obj as EnumListCFInputValue, ctx, registry
            )
            }

            "OpenEnumListCFType" -> {
                return jsonify_OpenEnumListCFType(
                obj as OpenEnumListCFType, ctx, registry
            )
            }

            "OpenEnumCFValue" -> {
                return jsonify_OpenEnumCFValue(
                obj as OpenEnumCFValue, ctx, registry
            )
            }

            "CFType" -> {
                // The label names the general CFType, so the object only has to pass a cast to
                // CFType; whatever its runtime class, it then goes to jsonify_CFType, because the
                // string chooses the branch and the object's class never does. Reaching a specific
                // function such as jsonify_DateCFType needs that specific name in type.
                return jsonify_CFType(
                obj as CFType, ctx, registry
            )
            }

            "DateCFFilter" -> {
                return jsonify_DateCFFilter(
                obj as DateCFFilter, ctx, registry
            )
            }

            "LocationCFType" -> {
                return jsonify_LocationCFType(
                obj as LocationCFType, ctx, registry
            )
            }

            "ProfileListCFType" -> {
                return jsonify_ProfileListCFType(
                obj as ProfileListCFType, ctx, registry
            )
            }

            "IntCFConstraint" -> {
                return jsonify_IntCFConstraint(
                obj as IntCFConstraint, ctx, registry
            )
            }

            "CFConstraint" -> {
                // Same rule as for CFType: "CFConstraint" sends any object that passes the cast to
                // jsonify_CFConstraint, while "IntCFConstraint", "DateCFConstraint",
                // "DateTimeCFConstraint" and "PercentageCFConstraint" each reach their own
                // function.
                return jsonify_CFConstraint(
                obj as CFConstraint, ctx, registry
            )
            }

            "CustomFieldsRecord" -> {
                return jsonify_CustomFieldsRecord(
                obj as CustomFieldsRecord, ctx, registry
            )
            }

            "IntListCFType" -> {
                return jsonify_IntListCFType(
                obj as IntListCFType, ctx, registry
            )
            }

            "CFProfileEntityType" -> {
                return jsonify_CFProfileEntityType(
                obj as CFProfileEntityType, ctx, registry
            )
            }

            "CFValue" -> {
                // CFValue follows the same rule: an IntCFValue sent with type "CFValue" passes
                // this cast only if IntCFValue is a CFValue, and in that case goes to
                // jsonify_CFValue, not jsonify_IntCFValue.
                return jsonify_CFValue(
                obj as CFValue, ctx, registry
            )
            }

            "ProfileCFValue" -> {
                return jsonify_ProfileCFValue(
                obj as ProfileCFValue, ctx, registry
            )
            }

            "DateTimeCFValue" -> {
                return jsonify_DateTimeCFValue(
                obj as DateTimeCFValue, ctx, registry
            )
            }

            "FractionCFType" -> {
                return jsonify_FractionCFType(
                obj as FractionCFType, ctx, registry
            )
            }

            "IntCFValue" -> {
                return jsonify_IntCFValue(
                obj as IntCFValue, ctx, registry
            )
            }

            "IntCFFilter" -> {
                return jsonify_IntCFFilter(
                obj as IntCFFilter, ctx, registry
            )
            }

            "CFEnumValuesModification" -> {
                // CFEnumValuesModification and CFEnumValueModification differ by one letter and
                // have separate branches; a name spelled as the other one picks the other branch,
                // whose cast then throws unless the object is also of that class.
                return jsonify_CFEnumValuesModification(
                obj as CFEnumValuesModification, ctx, registry
            )
            }

            "DateCFConstraint" -> {
                return jsonify_DateCFConstraint(
                obj as DateCFConstraint, ctx, registry
            )
            }

            "EnumCFType" -> {
                return jsonify_EnumCFType(
                obj as EnumCFType, ctx, registry
            )
            }

            "CFDeployTargetEntityType" -> {
                return jsonify_CFDeployTargetEntityType(
                obj as CFDeployTargetEntityType, ctx, registry
            )
            }

            "DocumentMenuItemUiExtensionIn" -> {
                return jsonify_DocumentMenuItemUiExtensionIn(
                obj as DocumentMenuItemUiExtensionIn, ctx, registry
            )
            }

            "ContactCFParameters" -> {
                return jsonify_ContactCFParameters(
                obj as ContactCFParameters, ctx, registry
            )
            }

            "CFTeamEntityType" -> {
                return jsonify_CFTeamEntityType(
                obj as CFTeamEntityType, ctx, registry
            )
            }

            "EnumCFInputParameters" -> {
                // EnumCFInputParameters and EnumCFParameters are distinct labels; the Input part
                // is compared with the rest of the string, so each name reaches only its own cast
                // and function.
                return jsonify_EnumCFInputParameters(
                obj as EnumCFInputParameters, ctx, registry
            )
            }

            "CFEntityIdentifier" -> {
                // CFEntityIdentifier and CFEntityTypeIdentifier are separate labels matched whole,
                // so neither name can reach the other's function.
                return jsonify_CFEntityIdentifier(
                obj as CFEntityIdentifier, ctx, registry
            )
            }

            "ProfileListCFValue" -> {
                return jsonify_ProfileListCFValue(
                obj as ProfileListCFValue, ctx, registry
            )
            }

            "CFAbsenceIdentifier" -> {
                return jsonify_CFAbsenceIdentifier(
                obj as CFAbsenceIdentifier, ctx, registry
            )
            }

            "PercentageCFValue" -> {
                return jsonify_PercentageCFValue(
                obj as PercentageCFValue, ctx, registry
            )
            }

            "PercentageCFConstraint" -> {
                return jsonify_PercentageCFConstraint(
                obj as PercentageCFConstraint, ctx, registry
            )
            }

            "EnumCFFilter" -> {
                return jsonify_EnumCFFilter(
                obj as EnumCFFilter, ctx, registry
            )
            }

            "DocumentFolderEditableByMe" -> {
                // DocumentFolderEditableByMe and DocumentEditableByMe route to different
                // functions; the folder and document variants of menu action contexts and menu
                // item extensions are split the same way throughout this when.
                return jsonify_DocumentFolderEditableByMe(
                obj as DocumentFolderEditableByMe, ctx, registry
            )
            }

            "DocumentMenuActionContextIn" -> {
                return jsonify_DocumentMenuActionContextIn(
                obj as DocumentMenuActionContextIn, ctx, registry
            )
            }

            "DocumentMenuItemUiExtensionApi" -> {
                return jsonify_DocumentMenuItemUiExtensionApi(
                obj as DocumentMenuItemUiExtensionApi, ctx, registry
            )
            }

            "CFEnumValueModification" -> {
                return jsonify_CFEnumValueModification(
                obj as CFEnumValueModification, ctx, registry
            )
            }

            "ContactCFValue" -> {
                return jsonify_ContactCFValue(
                obj as ContactCFValue, ctx, registry
            )
            }

            "ProjectsDashboardWidgetSettingsApi" -> {
                // The Api and In variants of dashboard widget settings have their own labels, e.g.
                // ProjectsDashboardWidgetSettingsApi here and ProjectsDashboardWidgetSettingsIn
                // near the top, each cast to its own class.
                return jsonify_ProjectsDashboardWidgetSettingsApi(
                obj as ProjectsDashboardWidgetSettingsApi, ctx, registry
            )
            }

            "OpenEnumCFInputValue" -> {
                return jsonify_OpenEnumCFInputValue(
                obj as OpenEnumCFInputValue, ctx, registry
            )
            }

            "DocumentFolderMenuActionContext" -> {
                // DocumentFolderMenuActionContext and DocumentFolderMenuActionContextIn are
                // separate labels; the In suffix is part of the compared string, so leaving it off
                // sends the object to this branch and this cast.
                return jsonify_DocumentFolderMenuActionContext(
                obj as DocumentFolderMenuActionContext, ctx, registry
            )
            }

            "ProjectCFFilter" -> {
                return jsonify_ProjectCFFilter(
                obj as ProjectCFFilter, ctx, registry
            )
            }

            "ContactCFType" -> {
                return jsonify_ContactCFType(
                obj as ContactCFType, ctx, registry
            )
            }

            "DateTimeCFFilter" -> {
                return jsonify_DateTimeCFFilter(
                obj as DateTimeCFFilter, ctx, registry
            )
            }

            "ProfileCFType" -> {
                return jsonify_ProfileCFType(
                obj as ProfileCFType, ctx, registry
            )
            }

            "CustomField" -> {
                return jsonify_CustomField(
                obj as CustomField, ctx, registry
            )
            }

            "DocumentFolderItem" -> {
                // DocumentFolderItem is imported from the documents package while the other
                // document entries come from drafts; dispatch ignores packages because labels
                // carry only simple names, so one label can serve only one class.
                return jsonify_DocumentFolderItem(
                obj as DocumentFolderItem, ctx, registry
            )
            }

            "ProfileCFInputValue" -> {
                return jsonify_ProfileCFInputValue(
                obj as ProfileCFInputValue, ctx, registry
            )
            }

            "LocationCFFilter" -> {
                return jsonify_LocationCFFilter(
                obj as LocationCFFilter, ctx, registry
            )
            }

            "DocumentFolderMenuItemUiExtensionApi" -> {
                return jsonify_DocumentFolderMenuItemUiExtensionApi(
                obj as DocumentFolderMenuItemUiExtensionApi, ctx, registry
            )
            }

            "EnumListCFType" -> {
                return jsonify_EnumListCFType(
                obj as EnumListCFType, ctx, registry
            )
            }

            "DateTimeCFConstraint" -> {
                return jsonify_DateTimeCFConstraint(
                obj as DateTimeCFConstraint, ctx, registry
            )
            }

            "ToDoDashboardWidgetSettingsApi" -> {
                return jsonify_ToDoDashboardWidgetSettingsApi(
                obj as ToDoDashboardWidgetSettingsApi, ctx, registry
            )
            }

            "EnumCFInputValue" -> {
                return jsonify_EnumCFInputValue(
                obj as EnumCFInputValue, ctx, registry
            )
            }

            "AutonumberCFFilter" -> {
                return jsonify_AutonumberCFFilter(
                obj as AutonumberCFFilter, ctx, registry
            )
            }

            "DateCFValue" -> {
                return jsonify_DateCFValue(
                obj as DateCFValue, ctx, registry
            )
            }

            "DateCFType" -> {
                return jsonify_DateCFType(
                obj as DateCFType, ctx, registry
            )
            }

            "PercentageCFType" -> {
                return jsonify_PercentageCFType(
                obj as PercentageCFType, ctx, registry
            )
            }

            "ContactListCFValue" -> {
                return jsonify_ContactListCFValue(
                obj as ContactListCFValue, ctx, registry
            )
            }

            "ProfileListCFInputValue" -> {
                return jsonify_ProfileListCFInputValue(
                obj as ProfileListCFInputValue, ctx, registry
            )
            }

            "ProjectRepositoriesDashboardWidgetSettingsIn" -> {
                // ProjectRepositoriesDashboardWidgetSettingsIn is handled like the other dashboard
                // settings: exact label, cast, then forwarding with ctx and registry untouched.
                return jsonify_ProjectRepositoriesDashboardWidgetSettingsIn(
                obj as ProjectRepositoriesDashboardWidgetSettingsIn, ctx, registry
            )
            }

            "DocumentMenuActionContext" -> {
                return jsonify_DocumentMenuActionContext(
                obj as DocumentMenuActionContext, ctx, registry
            )
            }

            "LocationCFValue" -> {
                return jsonify_LocationCFValue(
                obj as LocationCFValue, ctx, registry
            )
            }

            "DocumentFolderMenuItemUiExtensionIn" -> {
                return jsonify_DocumentFolderMenuItemUiExtensionIn(
                obj as DocumentFolderMenuItemUiExtensionIn, ctx, registry
            )
            }

            "ContactCFFilter" -> {
                return jsonify_ContactCFFilter(
                obj as ContactCFFilter, ctx, registry
            )
            }

            "DocumentFolderMenuActionContextIn" -> {
                return jsonify_DocumentFolderMenuActionContextIn(
                obj as DocumentFolderMenuActionContextIn, ctx, registry
            )
            }

            "PercentageCFFilter" -> {
                return jsonify_PercentageCFFilter(
                obj as PercentageCFFilter, ctx, registry
            )
            }

            "ProfileCFFilter" -> {
                return jsonify_ProfileCFFilter(
                obj as ProfileCFFilter, ctx, registry
            )
            }

            "BooleanCFFilter" -> {
                // BooleanCFFilter sits alongside BooleanCFValue and BooleanCFType; the Filter,
                // Value and Type endings are compared as part of the whole string, so each reaches
                // a different function.
                return jsonify_BooleanCFFilter(
                obj as BooleanCFFilter, ctx, registry
            )
            }

            "CFAbsenceEntityType" -> {
                return jsonify_CFAbsenceEntityType(
                obj as CFAbsenceEntityType, ctx, registry
            )
            }

            "FractionCFValue" -> {
                // Last named branch; as in all the others, an exception from the cast or from
                // jsonify_FractionCFValue propagates to the caller of invoke, since nothing here
                // catches it.
                return jsonify_FractionCFValue(
                obj as FractionCFValue, ctx, registry
            )
            }

            else -> {
                // Reached for any name other than the hundred labels above; the message embeds the
                // name, so type "Foo" gives "type Foo is not registered". throw has type Nothing,
                // so the branch fits the Unit result, and this method writes nothing to ctx before
                // throwing.
                return throw IllegalArgumentException("type $type is not registered")
            }
        }
    }

}
