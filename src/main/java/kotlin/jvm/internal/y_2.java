/*
 * Property reference whose get() reads the value by calling its getter. The constructor without a
 * receiver passes d_2.NO_RECEIVER to the superclass.
 */
package kotlin.jvm.internal;

public class y_2 extends x_2 {

    public y_2(Class ownerClass, String name, String descriptor, int modifiers) {
        super(d_2.NO_RECEIVER, ownerClass, name, descriptor, modifiers);
    }

    public y_2(Object receiver, Class ownerClass, String name, String descriptor, int modifiers) {
        super(receiver, ownerClass, name, descriptor, modifiers);
    }

    @Override
    public Object get() {
        return getGetter().call();
    }

}
