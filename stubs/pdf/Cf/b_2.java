// Stand-in for the PDF SDK's scroll state (R8 name Cf.b_2), the SDK not being served here.
package Cf;

public enum b_2 {
    IDLE,
    DRAGGED,
    SETTLING
}
