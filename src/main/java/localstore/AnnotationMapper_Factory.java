package localstore;

import dagger.internal.Factory;

/**
 * Graph-only: builds a new AnnotationMapper on every get().
 */
public final class AnnotationMapper_Factory implements Factory<AnnotationMapper> {
    @Override
    public AnnotationMapper get() {
        return new AnnotationMapper();
    }

    public static AnnotationMapper_Factory create() {
        return new AnnotationMapper_Factory();
    }
}
