// Stand-in for the PDF SDK's scroll direction (R8 name bf.c_2), the SDK not being served here.
package bf;

public enum c_2 {
    HORIZONTAL,
    VERTICAL
}
