/*
 * Abstract settings type, serializable for API and database, that adds no fields to
 * ES_AuthModuleSettings.
 */
package circlet.client.api.auth.modules

import circlet.platform.api.serialization.ApiSerializable

import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
abstract class ES_PasswordAuthModuleSettings : ES_AuthModuleSettings()
