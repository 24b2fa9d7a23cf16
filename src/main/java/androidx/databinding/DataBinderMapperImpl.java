package androidx.databinding;

/**
 * The app's root binding mapper, which DataBindingUtil loads by name: it merges the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garrilix.common.DataBinderMapperImpl());
    addMapper(new com.garrilix.qws.DataBinderMapperImpl());
    addMapper(new com.garrilix.splash.DataBinderMapperImpl());
    addMapper(new com.brivalio.show.DataBinderMapperImpl());
  }
}
