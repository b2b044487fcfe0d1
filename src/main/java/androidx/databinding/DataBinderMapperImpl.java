package androidx.databinding;

/**
 * DataBindingUtil loads this class by name; the data binding compiler writes it in a Gradle build.
 * The app's mapper (cz.ixderen.arthur.DataBinderMapperImpl) adds the library adapters' mapper and
 * the game module's (cz.ixderen.argame.DataBinderMapperImpl) through collectDependencies. It is
 * named here rather than created, so that MergedDataBinderMapper loads it on the first lookup once
 * it is built; until then lookups find no binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cz.ixderen.arthur");
    }
}
