package localstore;

/**
 * Graph-only: built by AnnotationMapper_Factory for AppComponent2; nothing in the tree uses it yet.
 */
public final class AnnotationMapper {
}
