package circlet.platform.api.httpApi

import circlet.platform.api.ARecord

/** Thrown for a malformed partial (field selection) text. */
class IncorrectPartialException(message: String = "Incorrect partial") : IllegalArgumentException(message)

/** The model of the HTTP API: its resources and the classes they exchange. */
class HA_Model(val resources: List<HA_Resource>, val dto: List<HA_Dto>)

/** A resource of the HTTP API, e.g. "projects", with its path and nested resources. */
class HA_Resource(
    override val id: String,
    val path: HA_Path,
    val displaySingular: String,
    val displayPlural: String,
    val nestedResources: List<HA_Resource>,
    override val arenaId: String = HA_ResourceArena.publicArenaId
) : ARecord

/** A class exchanged over the HTTP API, with the names of its fields. */
class HA_Dto(
    override val id: String,
    val name: String,
    val fields: List<String>,
    override val arenaId: String
) : ARecord

/** A request parameter as it was sent: its name and value. */
class HA_FieldSnapshot(val name: String, val value: HA_ValueSnapshot?)

/** A value as it was sent, in its JSON text form. */
class HA_ValueSnapshot(val json: String)

/** One entry of a partial as it was sent. */
class HA_PartialSnapshot(val name: String, val children: List<HA_PartialSnapshot>)

/** Why and since when a part of the HTTP API is deprecated. */
class HA_Deprecation(val message: String, val since: String, val forRemoval: Boolean)

/** The documentation of a part of the HTTP API. */
class HA_Description(val text: String, val helpTopic: String?)

/** Marks a part of the HTTP API as experimental. */
class HA_Experimental(val message: String?)

/** A type of the HTTP API: a primitive, a class, an enum or a list of another type. */
class HA_Type(val name: String, val nullable: Boolean, val elementType: HA_Type?)

/** An enum of the HTTP API with its values. */
class HA_Enum(val id: String, val name: String, val values: List<String>, val deprecation: HA_Deprecation?)

/** A URL parameter of a resource and the forms it may take. */
class HA_UrlParameter(val id: String, val name: String, val options: List<HA_UrlParameterOption>)

/** One form of a URL parameter, e.g. "id:{id}" or "key:{key}". */
class HA_UrlParameterOption(val name: String, val prefixRequired: Boolean, val description: HA_Description?)

/** The nested resources of the resource [id]. */
class HA_NestedResourcesRecord(
    override val id: String,
    val nestedResources: List<HA_Resource>,
    override val arenaId: String
) : ARecord
