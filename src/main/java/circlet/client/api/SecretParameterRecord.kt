/*
 * Serializable secret parameter implementing ParameterRecord, with identity, archive state,
 * bundle, key, description and who created or updated it and when.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * arenaId defaults to an id built from SecretParameterArena and bundleId, so records with the same
 * bundleId share it. The nullable protected and secretReference fields are tagged with the
 * RepositoryScopedParameters and VaultSecrets flags.
 */
@ApiSerializable
class SecretParameterRecord(
    override val id: String,
    override val temporaryId: String?,
    override val archived: Boolean,
    override val bundleId: String,
    override val key: String,
    override val description: String?,
    override val createdAt: KotlinXDateTime?,
    override val createdBy: CPrincipal?,
    override val updatedAt: KotlinXDateTime?,
    override val updatedBy: CPrincipal?,
    @property:ApiFlagAnnotation(cls = ProjectSecrets.Flags.RepositoryScopedParameters::class) val protected: Boolean?,
    @property:ApiFlagAnnotation(cls = ProjectSecrets.Flags.VaultSecrets::class) val secretReference: String?,
    override val arenaId: String = id(SecretParameterArena, bundleId)) : ParameterRecord
