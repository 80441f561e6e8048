package sync.api.contract;

import injector.Component;

/**
 * A component with a nested builder type that adds no members of its own.
 */
public interface SyncApi extends Component {

    interface SyncApiListener extends Component.Builder {
    }

}
