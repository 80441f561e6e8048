package ui

/**
 * Receives what a one-field form submits: the password typed into the password-needed state of
 * the file viewer (FormBinding3's view model; its binding hands over the field's text on submit).
 */
fun interface FormViewModel {
    fun onSubmit(text: String)
}
