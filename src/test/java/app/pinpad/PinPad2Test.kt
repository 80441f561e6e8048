package app.pinpad

import org.junit.Assert.assertEquals
import org.junit.Test

/** Typing the PIN on the pad: the PIN is handed on once it is complete. */
class PinPad2Test {

    @Test
    fun handsOnTheCompletePinAndNothingPastIt() {
        val pins = mutableListOf<String>()
        val pad = PinPad2(4) { pins += String(it) }
        val state = { pad.getState().value }

        listOf(1, 2, 3, 4, 5).forEach { state().onNumberButtonClick(it) }
        assertEquals(listOf("1234"), pins)
        assertEquals(4, state().filled)

        state().onDeleteClick()
        state().onNumberButtonClick(0)
        assertEquals(listOf("1234", "1230"), pins)
    }
}
