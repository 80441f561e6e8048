package ch.velsator.boardroom.core.functional

import app.state.Once

/** A value handed out once: the one-shot wrapper of app.state under the name the screens use. */
typealias Event<T> = Once<T>
