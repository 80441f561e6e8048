package app.util;

public enum ResourceType {
    Dimen,
    String,
    Layout,
    Drawable,
    Font,
    Id,
    Animation,
    Animator,
    TypedArray,
    Raw,
    Attribute,
    Color,
    Unknown,
    /**
     * NoResourceId is a separate member, distinct from Unknown.
     */
    NoResourceId;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
