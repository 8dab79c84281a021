/*
 * Gathers experimental AI calls that the annotation leaves out of API-flag tracking. They cover
 * code-embedding search in a project repository, chat sessions whose commands and summaries return
 * channel item references, live messages with cancel and retry, translation, similarity lookup,
 * languages, stats and index output, and management of prompt templates. Session calls take a
 * session string of the kind newSession returns.
 */
package circlet.ai.api

import circlet.client.api.AIContext
import circlet.client.api.ChannelItemRecord
import circlet.client.api.GrazieLang
import circlet.client.api.GrazieTranslation
import circlet.client.api.ProjectKey
import circlet.platform.api.ARecord
import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Ref
import libraries.coroutines.extra.LifetimeSource
import platform.common.IgnoreTrackingInApiFlagTest
import runtime.batch.Batch
import runtime.batch.BatchInfo

@IgnoreTrackingInApiFlagTest
interface AIExperimental : Api {

    /**
     * The text is matched against one repository of the project, and type selects which kind of
     * code embedding to compare against.
     */
    suspend fun embeddings(projectKey: ProjectKey, repository: String, text: String, type: CodeEmbeddingsType): List<EmbeddingResult>

    suspend fun newSession(context: AIContext) : String

    suspend fun deleteSession(session: String)

    suspend fun renameSession(session: String, name: String)

    suspend fun applyLLMCommand(session: String, originalText: String, command: String) : Ref<ChannelItemRecord>

    suspend fun summarize(session: String, originalText: String, context: AIContext)  : Ref<ChannelItemRecord>

    /**
     * The caller supplies the lifetime source, and both type arguments of the returned channel are
     * String.
     */
    suspend fun liveMessage(lifetime: LifetimeSource, message: String): InitializedChannel<String, String>

    suspend fun cancelMessage(message: String)

    suspend fun retryMessage(message: String)

    /**
     * Either language may be null, so a call can leave the source or the target language
     * unspecified.
     */
    suspend fun translate(text: String, fromLang: String?, toLang: String?): GrazieTranslation

    suspend fun similar(context: AIContext, text: String?): List<Ref<ARecord>>

    suspend fun languages(): List<GrazieLang>

    suspend fun stats(): String

    suspend fun index(): String

    /**
     * Prompt templates are returned one batch at a time, with paging controlled by the given
     * BatchInfo.
     */
    suspend fun prompts(batchInfo: BatchInfo): Batch<LLMPromptTemplate>

    suspend fun promptTypes(): List<LLMPromptType>

    suspend fun addPrompt(contextType: String, promptText: String, personal: Boolean): LLMPromptTemplate

    /**
     * An update changes only the text of the template with the given id, while addPrompt also sets
     * its context type and whether it is personal.
     */
    suspend fun updatePrompt(id: String, promptText: String): LLMPromptTemplate

    suspend fun deletePrompt(id: String)
}
