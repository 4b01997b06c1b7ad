/* Stand-in for the bootstrap mapper the data binding compiler generates: registers the app's mapper
   (found by name, so that the stand-in compiles without the app). */
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.velderel.jiaan.DataBinderMapperImpl").newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's data binding mapper is missing", e);
        }
    }
}
