/*
 * Maps a TutorialId to the Tutorial entry whose id equals it.
 */
package circlet.client.api.tutorial

/**
 * Scans values() in declaration order and returns the first match, or null if none matches.
 */
fun TutorialId.findByCode(): Tutorial? {
    return Tutorial.values().firstOrNull { it.id == this }
}
