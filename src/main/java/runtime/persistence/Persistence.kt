package runtime.persistence

import runtime.json.JsonElement
import runtime.json.jsonElement
import runtime.json.text

/** A key-value store of texts that outlives the session. */
interface Persistence {
    /** The value stored under [key], or null. */
    suspend fun get(key: String): String?

    suspend fun put(key: String, value: String)

    /** The JSON stored under [key], or null. */
    suspend fun getJson(key: String): JsonElement? = get(key)?.let { jsonElement(it) }

    suspend fun putJson(key: String, value: JsonElement) = put(key, value.text())

    /** A store of its own inside this one: its keys are kept here under "[name]/". */
    fun substorage(name: String): Persistence = PrefixedPersistence(this, "$name/")
}

/**
 * Only get and put add the prefix; getJson, putJson and substorage go through them and so get the
 * prefix too.
 */
private class PrefixedPersistence(private val base: Persistence, private val prefix: String) : Persistence {
    override suspend fun get(key: String): String? = base.get(prefix + key)

    override suspend fun put(key: String, value: String) = base.put(prefix + key, value)
}
