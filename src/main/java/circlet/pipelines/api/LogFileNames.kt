/*
 * Builds log file names by joining parts with underscores and appending "_logs". Each text part is
 * first cut to a maximum length (20 for project keys, 100 otherwise), then every non-word
 * character becomes a hyphen.
 */
package circlet.pipelines.api

import kotlin.text.Regex

/**
 * Matches one character that is not a letter, digit or underscore.
 */
private val notAllowedSymbols= Regex("[^\\w]")


/**
 * Example: "My Proj", "build/test", 5 gives "My-Proj_build-test_5_logs".
 */
fun jobLogFileName(projectKey: String, jobName: String, executionNumber: Long) =
    projectKey.sanPr() + "_" + jobName.sanJob() + "_" + executionNumber + "_logs"

/**
 * Only the first 8 characters of the commit hash are kept.
 */
fun evaluationLogFileName(repoName: String, commitHash: String) =
    repoName.sanPr() + "_" + commitHash.take(8).sanitizeFilePath() + "_dsl-eval_logs"

fun containerLogFileName(projectKey: String, jobName: String, stepName: String, executionNumber: Long) =
    projectKey.sanPr() + "_" + jobName.sanJob() + "_" + executionNumber + "_" + stepName.sanStep() + "_logs"

fun stepActionLogFileName(projectKey: String, jobName: String, stepName: String, actionDisplayName: String, executionNumber: Long) =
    projectKey.sanPr() + "_" + jobName.sanJob() + "_" + executionNumber + "_" + stepName.sanStep() + "_" + actionDisplayName.sanAction() + "_logs"

/**
 * Unlike the others, this name carries no job name or execution number.
 */
fun stepActionServiceLogFileName(projectKey: String, stepName: String, actionDisplayName: String, serviceName: String) =
    projectKey.sanPr() + "_" + stepName.sanStep() + "_" + actionDisplayName.sanAction() + "_" + serviceName.sanService() + "_logs"

fun serviceLogFileName(projectKey: String, jobName: String, stepName: String, serviceName: String, executionNumber: Long) =
    projectKey.sanPr() + "_" + jobName.sanJob() + "_" + executionNumber + "_" + stepName.sanStep() + "_" + serviceName.sanImg() + "_logs"

fun String.sanitizeFilePath() =
    this.replace(notAllowedSymbols, "-")

private fun String.sanPr(): String =
    this.take(20).sanitizeFilePath()

private fun String.sanJob(): String =
    this.take(100).sanitizeFilePath()

private fun String.sanStep(): String =
    this.take(100).sanitizeFilePath()

private fun String.sanAction(): String =
    this.take(100).sanitizeFilePath()

private fun String.sanService(): String =
    this.take(100).sanitizeFilePath()

/**
 * Keeps the text after the last slash and before the last colon, so "lib/app:1.0" becomes "app".
 */
private fun String.sanImg(): String =
    this.substringAfterLast("/").substringBeforeLast(":").take(100).sanitizeFilePath()
