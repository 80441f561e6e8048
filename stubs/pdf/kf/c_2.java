// Stand-in for the PDF SDK's document save options (R8 name kf.c_2), the SDK not being served here.
// The stand-in keeps changes in memory and never saves, so the options carry nothing.
package kf;

public class c_2 {
}
