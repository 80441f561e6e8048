/*
 * Models tabs as a sealed hierarchy. Three placeholder objects carry no icon, title or subtitle.
 * The ResourceTab subclasses pass all three resource ids through to the base constructor. The is*
 * helpers test identity or subtype, so callers need not match on the objects themselves.
 */
package ch.velsator.boardroom.feature.profile

import ch.velsator.boardroom.R

sealed class ProfileTab(
    open val iconRes: Int? = null,
    open val titleRes: Int? = null,
    open val subtitleRes: Int? = null,
) {
    fun isUnset(): Boolean = this is UnsetTab
    fun isPrimary(): Boolean = this is PrimaryTab
    /**
     * True for PrimaryTab, SecondaryTab, ArchiveTab and any other ResourceTab subclass; false for
     * UnsetTab, EmptyTab and NoneTab, whose ids stay null.
     */
    fun isResourceBacked(): Boolean = this is ResourceTab

    internal object UnsetTab : ProfileTab()
    internal object EmptyTab : ProfileTab()
    internal object NoneTab : ProfileTab()

    abstract class ResourceTab(
        override val iconRes: Int?,
        override val titleRes: Int?,
        override val subtitleRes: Int?
    ) : ProfileTab(iconRes, titleRes, subtitleRes)

    object PrimaryTab : ResourceTab(
        iconRes = R.drawable.gitx_next_agendas,
        titleRes = 2131100570,
        subtitleRes = R.string.label_status_primary_subtitle
    )

    object SecondaryTab : ResourceTab(
        iconRes = R.drawable.gitx_secondary,
        titleRes = 2131099695,
        subtitleRes = R.string.label_status_secondary_subtitle
    )

    object ArchiveTab : ResourceTab(
        iconRes = R.drawable.gitx_chevron_start,
        titleRes = 2131099866,
        subtitleRes = R.string.label_status_archive_subtitle
    )
}
