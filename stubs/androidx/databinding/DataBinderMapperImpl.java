/*
 * Stand-in for the androidx data-binding runtime, which no registry serves. The Android build
 * plugin writes this class: it hands the app's mapper (and the libraries') to DataBindingUtil.
 * The app's mapper is com.lorvavan.chat.DataBinderMapperImpl.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new com.lorvavan.chat.DataBinderMapperImpl());
    }
}
