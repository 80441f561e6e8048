/*
 * Maps MIME types to document categories and the drawable resources used to show them. Each
 * constant lists its MIME types and an icon. The large icon, placeholder and badge fall back in a
 * chain when a constant does not set them: the large icon and placeholder reuse the icon, and the
 * badge reuses the placeholder. The companion lookup scans constants in declaration order and
 * falls back to PDF.
 */
package app.document

enum class DocumentType {
    PDF {
        override val mimeTypes = setOf("application/pdf")
        override val iconResId = app.R.drawable.ic_attachment_pdf
        override val largeIconResId = app.R.drawable.ic_attachment_pdf_large
        override val placeholderResId = app.R.drawable.ic_default_pdf_placeholder
        override val badgeResId = app.R.drawable.ic_default_pdf_badge
    },
    WORD {
        override val mimeTypes = setOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
        override val iconResId = app.R.drawable.ic_attachment_word
        override val largeIconResId = app.R.drawable.ic_attachment_word_large
    },
    EXCEL {
        override val mimeTypes = setOf("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        override val iconResId = app.R.drawable.ic_attachment_xls
        override val largeIconResId = app.R.drawable.ic_attachment_xls_large
    },
    POWERPOINT {
        override val mimeTypes = setOf("application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation")
        override val iconResId = app.R.drawable.ic_attachment_ppt
        override val largeIconResId = app.R.drawable.ic_attachment_ppt_large
    },
    MP4 {
        override val mimeTypes = setOf("video/mp4")
        override val iconResId = app.R.drawable.ic_attachment_mp4
    },
    MPEG {
        override val mimeTypes = setOf("audio/mpeg")
        override val iconResId = app.R.drawable.ic_attachment_mpg
    },
    JPG {
        // PNG is grouped under this constant as well, so PNG files get the JPG icon.
        override val mimeTypes = setOf("image/jpg", "image/jpeg", "image/png")
        override val iconResId = app.R.drawable.ic_attachment_jpg
    };

    abstract val mimeTypes: Set<String>
    abstract val iconResId: Int
    open val largeIconResId: Int
        get() = iconResId
    open val placeholderResId: Int
        get() = iconResId
    /**
     * For constants that set only iconResId, this resolves through placeholderResId to the icon
     * itself.
     */
    open val badgeResId: Int
        get() = placeholderResId

    companion object {
        /**
         * Returns the type whose MIME types contain [mimeType], or [PDF] when none does.
         */
        fun findByMimeType(mimeType: String?): DocumentType {

            // find returns the first match in declaration order. A null or unknown type such as
            // "text/plain" matches no set, so the result is PDF.
            val lookup = entries
                    .find { mimeType in it.mimeTypes }

            return lookup ?: PDF
        }
    }
}
