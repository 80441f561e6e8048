/*
 * Lists the server environments the app can target; each entry has an alias, and its display name
 * falls back to that alias, or to a fixed placeholder text when no alias is given.
 */
package ch.velsator.boardroom.core.endpoint

import androidx.annotation.Keep

@Keep
enum class Endpoint(val alias: String? = null, val customName: String = alias ?: "No name provided") {
    PROD(alias = "prod", customName = "Production"),
    /**
     * No customName is given here, so the display name is the alias "localhost".
     */
    LOCALHOST(alias = "localhost"),
    TEST_ATLAS_FEATURE(alias = "atlas"),
    TEST_FLOW_FEATURE(alias = "flow"),
    TEST_HIVE_FEATURE(alias = "hive"),
    TEST_TOPICTHUNDER_FEATURE(alias = "topicthunder"),
    QA_ATLAS_FEATURE(alias = "qaatlas"),
    QA_FLOW_FEATURE(alias = "qaflow"),
    QA_HIVE_FEATURE(alias = "qahive"),
    QA_TOPICTHUNDER_FEATURE(alias = "qatopicthunder"),
    AUTOMATION_FEATURE(alias = "automation"),
    DYNAMIC_HOST(alias = "dynamic", customName = "Test environment")
}
