package androidx.databinding;

/** What the data binding compiler generates: DataBindingUtil's mapper, merging the app's one. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telsavo.DataBinderMapperImpl());
    }
}
