// Stand-in for the PDF SDK's annotation types (R8 name Ne.f_2), the SDK not being served here.
package Ne;

public enum f_2 {
    FILE,
    FREETEXT,
    INK,
    NOTE,
    SOUND,
    STAMP
}
