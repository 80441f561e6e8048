/*
 * Stores the two latest flags and returns their logical OR.
 */
package ch.velsator.boardroom.flows.meeting

internal class FlagsCombiner {

  private var first = false
  private var second = false

  /**
   * Example: (false, true) returns true, and only (false, false) returns false.
   */
  suspend operator fun invoke(first: Boolean, second: Boolean): Boolean {
    this.first = first
    this.second = second
    return this.first || this.second
  }
}
