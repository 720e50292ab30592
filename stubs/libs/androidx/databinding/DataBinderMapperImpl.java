// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler generates into an app: registers the app's layout mapper (app.binding.LayoutBinderMapper), found by name as the generated class names it.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("app.binding.LayoutBinderMapper").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // Without the app's mapper no layout has a binding, as in an app without data binding layouts.
        }
    }
}
