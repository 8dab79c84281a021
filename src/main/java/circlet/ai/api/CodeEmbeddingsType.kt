/*
 * Lists the kinds of code embedding that an embeddings search can target.
 */
package circlet.ai.api

enum class CodeEmbeddingsType {
    Symbol,
    Body,
    Description,
    FileName
}
