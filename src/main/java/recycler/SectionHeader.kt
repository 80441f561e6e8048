package recycler

/** The data of a list row that heads a section; the overview's adapter matches such rows by equality alone. */
interface SectionHeader
