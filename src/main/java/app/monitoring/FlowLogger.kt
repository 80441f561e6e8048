/*
 * Logs each flow change it is told about as a message under NavTab.FLOW, through the optional
 * ReportSender.
 */
package app.monitoring

import reporting.ReportSender
import app.navdrawer.FlowCoordinator
import app.util.NavTab
import app.util.logEvent

class FlowLogger(
    private val sentryHub: ReportSender?
) : FlowCoordinator.FlowListener {

    override fun onFlowChanged(flow: FlowCoordinator.Flow) {
        // CyveVel flows also name their meeting id; every other flow logs only its type name.
        val flowMessage = when (flow) {
            is FlowCoordinator.Flow.CyveVel ->
                "starting ${flow.typeName} for ${flow.meetingId}"
            else -> "starting ${flow.typeName}"
        }
        // With no sender, the message is built but dropped.
        sentryHub?.logEvent(message = flowMessage, category = NavTab.FLOW)
    }
}
