package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it hands every layout lookup to the app's mapper, which
 * in turn adds the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ch.velsator.boardroom.DataBinderMapperImpl());
  }
}
