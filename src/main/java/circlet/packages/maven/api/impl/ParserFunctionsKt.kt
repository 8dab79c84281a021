/*
 * Converts MavenRepositoryConnectionSettings to and from JSON through its one optional
 * "nexusStagingProfile" field, handing the nested object to the NexusStagingProfile parse and
 * jsonify functions.
 */
package circlet.packages.maven.api.impl

import circlet.packages.maven.MavenRepositoryConnectionSettings
import circlet.packages.maven.NexusStagingProfile
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.get

/**
 * A missing "nexusStagingProfile" key gives a null profile through the safe call, not an error.
 */
suspend fun JsonElement.parse_MavenRepositoryConnectionSettings(context: CallContext): MavenRepositoryConnectionSettings =
    MavenRepositoryConnectionSettings(this.asObject()["nexusStagingProfile"]?.parse_NexusStagingProfile(context))

fun MavenRepositoryConnectionSettings.jsonify_MavenRepositoryConnectionSettings(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry): Unit {
    with(__builder) {
        // A null profile writes no key at all, which parsing reads back as null.
        this@jsonify_MavenRepositoryConnectionSettings.nexusStagingProfile?.let { profile: NexusStagingProfile ->
            "nexusStagingProfile".putValue {
                value {
                    // Here `this` is the inner value builder, so the profile's fields nest under
                    // the key.
                    profile?.jsonify_NexusStagingProfile(this, __registry)
                }
            }
        }
    }
}
