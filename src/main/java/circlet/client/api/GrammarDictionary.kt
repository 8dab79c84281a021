/*
 * Declares the remote calls for a member's grammar-check dictionaries, each keyed by a profile and
 * a dictionary type. Entries can be added, listed, followed live, removed or counted. All five
 * calls carry the same UserDictionaries flag from the nested Flags group, so they are switched on
 * or off together.
 */
package circlet.client.api

import circlet.common.dictionary.GrammarDictionaryEntryEvent_DTO
import circlet.common.dictionary.GrammarDictionaryEntry_DTO
import circlet.common.dictionary.GrammarDictionaryType
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The words a member added to their grammar-check dictionaries.
 */
interface GrammarDictionary : Api {
    @ApiFlagAnnotation(Flags.UserDictionaries::class)
    suspend fun addToDictionary(profileId: ProfileIdentifier, dictionaryType: GrammarDictionaryType, entry: GrammarDictionaryEntry_DTO): Boolean

    @ApiFlagAnnotation(Flags.UserDictionaries::class)
    suspend fun getDictionary(profileId: ProfileIdentifier, dictionaryType: GrammarDictionaryType): List<GrammarDictionaryEntry_DTO>

    /**
     * The channel's type pairs an initial value, the list of entries, with a stream of
     * GrammarDictionaryEntryEvent_DTO events; the lifetime passed in bounds the subscription.
     */
    @ApiFlagAnnotation(Flags.UserDictionaries::class)
    suspend fun liveDictionary(lifetime: LifetimeSource, profileId: ProfileIdentifier, dictionaryType: GrammarDictionaryType): InitializedChannel<GrammarDictionaryEntryEvent_DTO, List<GrammarDictionaryEntry_DTO>>

    /**
     * Removal finds the entry by its value string, not by a whole DTO as addToDictionary takes.
     */
    @ApiFlagAnnotation(Flags.UserDictionaries::class)
    suspend fun removeFromDictionary(profileId: ProfileIdentifier, dictionaryType: GrammarDictionaryType, entryValue: String): Boolean

    @ApiFlagAnnotation(Flags.UserDictionaries::class)
    suspend fun wordCount(profileId: ProfileIdentifier, dictionaryType: GrammarDictionaryType): Long

    /**
     * Flag numbers are counted within the group named "grammarDictionary".
     */
    object Flags : ApiFlags("grammarDictionary") {
        object UserDictionaries : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
