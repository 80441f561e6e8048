package agendaview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.agenda.AgendaItem;
import app.agenda.Meeting;
import app.factories.AgendaItemHolder;
import app.list.decor.ItemComparator;
import app.list.decor.ListItem;
import ch.velsator.boardroom.R;

/**
 * The agenda drawer's rows (AgendaFragment): the meeting's agenda items in the meeting's order (the order that the
 * meeting's store keeps them in), the one that the meeting screen shows marked.
 */
public final class AgendaViewModel extends ViewModel {
    private final MutableLiveData<List<ItemComparator>> items = new MutableLiveData<>();

    public LiveData<List<ItemComparator>> getItems() {
        return items;
    }

    /** One row per agenda item of the meeting; selectedId is the item that the meeting screen shows, or null. */
    public void load(Meeting meeting, String selectedId) {
        List<ItemComparator> rows = new ArrayList<>();
        for (AgendaItem item : meeting.getAgendaItems()) {
            rows.add(ListItem.Companion.of(new AgendaItemHolder.Data(item, item.getId().equals(selectedId)), R.layout.item_agenda_agenda_item));
        }
        items.setValue(rows);
    }
}
