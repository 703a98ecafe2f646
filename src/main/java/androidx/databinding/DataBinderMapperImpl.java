package androidx.databinding;

/**
 * The app's root binding mapper, as the data-binding compiler would generate it: DataBindingUtil
 * asks it, and it asks the app's mapper and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenvevia.karaoke.DataBinderMapperImpl());
  }
}
