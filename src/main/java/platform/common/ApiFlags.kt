package platform.common

import kotlin.reflect.KClass

/**
 * A named set of API flags; each flag of the set is an [ApiFlag] object with a number unique in the set.
 */
open class ApiFlags(val name: String)

/**
 * One flag of [flags], known by its [number]; [obsoleteSince] is the on-premise release from which every
 * server has it, so clients need not check it any more.
 */
open class ApiFlag(
    val number: Int,
    val flags: ApiFlags,
    val obsoleteSince: SpaceOnPremiseVersions.SpaceOnPremiseVersion
) {
    /**
     * For example, "common:5" for GranularPermissions.
     */
    override fun toString(): String = "${flags.name}:$number"
}

/**
 * Marks an API member or type that exists only when the server grants the flag [cls].
 */
annotation class ApiFlagAnnotation(val cls: KClass<out ApiFlag>)

/**
 * Excludes a type from the test that checks every API type is tracked by an [ApiFlagAnnotation].
 */
annotation class IgnoreTrackingInApiFlagTest

/**
 * Asks for the jsonify function of a type to be public.
 */
annotation class GeneratePublicJsonifyFunction
