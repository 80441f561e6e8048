/*
 * Abstract property reference. computeReflected obtains the reflected form from H_2.h(this),
 * getGetter casts that result to PropertyReference and returns its getter, and invoke forwards its
 * receiver to get.
 */
package kotlin.jvm.internal;

public abstract class z_2 extends B_2 implements reflection.PropertyReference {

    @Override
    public reflection.PropertyReference.Getter getGetter() {
        return ((reflection.PropertyReference) getReflected()).getGetter();
    }

    public z_2(Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(receiver, ownerClass, name, signature, flags);
    }

    @Override
    protected reflection.CallableReflection computeReflected() {
        return H_2.h(this);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

}
