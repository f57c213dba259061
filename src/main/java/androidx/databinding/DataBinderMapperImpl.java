package androidx.databinding;

/**
 * The app's merged data binding mapper, which the data binding compiler generates in this package.
 * The mappers are named by package, not instantiated: a package whose mapper is not in the build yet is skipped, so
 * the app's mapper takes over when it joins; the modules' mappers are named too until then.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.welvibex.qrcode.tocase");
    addMapper("com.se.module.seeasylabel");
    addMapper("com.se.module.seelectricianlearning");
    addMapper("com.se.module.seelectricianrewards");
    addMapper("com.se.module.sesupport");
    addMapper("com.valvador.emq");
  }
}
