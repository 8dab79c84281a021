/*
 * Describes an application as a serializable API record: its identity, who installed it, display
 * data, and a group of older connection and authentication settings fields. Exactly one of owner
 * and ownerApp is documented to be set, depending on whether a user or another application
 * installed it. The record satisfies ARecord through id, archived, arenaId and a body-level
 * temporaryId. The settings fields are kept readable for API clients while callers are pointed to
 * ES_AppSettings instead.
 */
package circlet.client.api.apps

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * Because this is a data class, equals, hashCode, toString and copy use only the constructor
 * parameters. Every field without a default must be passed explicitly, even when it is null. Only
 * hasPublicKeySignature and arenaId may be omitted. For example, a constructor call that leaves
 * out arenaId gets AppArena.prefix.
 */
@ApiSerializable
data class ES_App(

    override val id: String,

    @HttpApiDoc("User that created/installed the application. `null` if the application was created/installed by another application, See `ownerApp`.")
    val owner: Ref<TD_MemberProfile>?,

    @HttpApiDoc("Application that created/installed the application. `null` if the application was created/installed by a user, See `owner`.")
    val ownerApp: Ref<ES_App>?,

    val clientId: String,

    val name: String,

    @property:ApiFlagAnnotation(Applications.Flags.ApplicationEmail::class)
    val email: String?,

    val picture: String?,

    val defaultExternalPicture: String?,

    val createdAt: KotlinXDateTime?,

    val kind: String?,

    val presentableName: String?,

    val applicationType: ApplicationType?,

    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val clientCredentialsFlowEnabled: Boolean?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val codeFlowEnabled: Boolean?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val codeFlowRedirectURIs: String?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val pkceRequired: Boolean?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val implicitFlowEnabled: Boolean?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val implicitFlowRedirectURIs: String?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val endpointURI: String?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val hasVerificationToken: Boolean?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val hasSigningKey: Boolean?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val hasPublicKeySignature: Boolean? = null,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val endpointSslVerification: Boolean?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val basicAuthUsername: String?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val hasBearerToken: Boolean?,
    @Deprecated(message = "Use extension ES_AppSettings")
    @HttpApiDeprecated(message = "Use settings instead", since = "2021-08-20", forRemoval = true)
    val sslKeystoreAuth: String?,

    override val archived: Boolean,
    override val arenaId: String = AppArena.prefix,
) : ARecord {
    // Declared in the body rather than the constructor, so it starts as null and plays no part in
    // equality or copying. Two records that differ only here compare equal, and copy() returns one
    // whose value is null again.
    override var temporaryId: String? = null
        // The setter is private, so code outside this class can read the value through the
        // property but cannot assign it.
        private set
}
