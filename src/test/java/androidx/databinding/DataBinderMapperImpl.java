// Test stand-in for the app's generated androidx.databinding.DataBinderMapperImpl, which adds
// com.welvibex.qrcode.tocase.DataBinderMapperImpl (not in the build yet): here the mappers of the
// modules in the build are added directly.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.se.module.seeasylabel.DataBinderMapperImpl());
    addMapper(new com.valvador.emq.DataBinderMapperImpl());
  }
}
