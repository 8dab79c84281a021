/*
 * Adapts the analyzer service's deserializeReport into a suspend function that turns a JSON
 * element into a Report.
 */
package circlet.exceptionsHandler

import runtime.json.JsonElement

internal class ExceptionAnalyzerServiceClosure1x1x2(private val service: ExceptionAnalyzerService) :
    suspend (JsonElement) -> ExceptionAnalyzerService.Report {
    override suspend fun invoke(re: JsonElement): ExceptionAnalyzerService.Report {
        return service.deserializeReport(re)
    }
}
