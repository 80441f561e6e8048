package app.di.component;

/**
 * Declares no members; it and Builder only give the inherited types app names.
 */
public interface FragmentComponent  extends zg.b_2 {
    interface Builder extends zg.b_2.a_2 {

    }
}
