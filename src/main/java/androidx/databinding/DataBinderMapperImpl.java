package androidx.databinding;

/**
 * The app's data binding mapper, in the form the data binding compiler generates it: it merges the
 * mappers of the modules whose layouts use data binding. The app package's own mapper (which lists the
 * modules in its collectDependencies) joins here when that package is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valvador.emq.DataBinderMapperImpl());
  }
}
