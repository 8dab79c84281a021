package circlet.client.api.impl

import circlet.client.api.BooleanSettingDTO
import circlet.client.api.ChatGroupNotificationDefaultsSetting
import circlet.client.api.IntSettingDTO
import circlet.client.api.ProfileSetting
import circlet.client.api.SkinToneSettingDTO
import circlet.platform.api.serialization.ExtendableSerializationRegistry

/**
 * Registers, by class name, the parsers and writers of the client API classes that come polymorphically (as arena
 * records or as values of an interface type): the member's profile settings and their values. The module's full
 * lists are in its register closures, which stay out of the build.
 */
class ApiClassesDeserializer(val registry: ExtendableSerializationRegistry) {

    fun registerDeserializers() {
        registerProfileSettings()
    }

    private fun registerProfileSettings() {
        registry.register("ProfileSetting") { json, context -> parse_ProfileSetting(json, context) }
        registry.register("BooleanSettingDTO") { json, context -> parse_BooleanSettingDTO(json, context) }
        registry.register("IntSettingDTO") { json, context -> parse_IntSettingDTO(json, context) }
        registry.register("SkinToneSettingDTO") { json, context -> parse_SkinToneSettingDTO(json, context) }
        registry.register("ChatGroupNotificationDefaultsSetting") { json, context -> parse_ChatGroupNotificationDefaultsSetting(json, context) }
        registry.registerSerializer<ProfileSetting>("ProfileSetting", ::jsonify_ProfileSetting)
        registry.registerSerializer<BooleanSettingDTO>("BooleanSettingDTO", ::jsonify_BooleanSettingDTO)
        registry.registerSerializer<IntSettingDTO>("IntSettingDTO", ::jsonify_IntSettingDTO)
        registry.registerSerializer<SkinToneSettingDTO>("SkinToneSettingDTO", ::jsonify_SkinToneSettingDTO)
        registry.registerSerializer<ChatGroupNotificationDefaultsSetting>("ChatGroupNotificationDefaultsSetting", ::jsonify_ChatGroupNotificationDefaultsSetting)
    }
}
