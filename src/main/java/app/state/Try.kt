package app.state

/** The result of a task: a failure of any kind, or its value. */
typealias Try = Either<Any?, Any?>
