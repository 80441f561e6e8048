package presentation

import Bl.a_2
import app.agenda.Meeting
import app.agenda.MessageType
import zl.r_2
import java.util.concurrent.TimeUnit

fun Meeting.toConnectionData(ownMemberId: String) =
    ConnectionData(
        meetingId = id,
        memberId = ownMemberId,
        duration = endDate.x() - startDate.x(),
        startsAt = startDate
            .c0(r_2.t(timezone))
            .p(a_2.o),
        agendaDuration = agendaItems
            .filter { it.id !in MessageType }
            .map { Pair(it.id, TimeUnit.MINUTES.toSeconds(it.duration)) }
            .toMap(),
    )
