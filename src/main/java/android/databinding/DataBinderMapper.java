package android.databinding;

import android.view.View;

/**
 * The mapper that the data-binding runtime creates with {@code new DataBinderMapper()}; it hands
 * every call on to {@link DataBinderMapperImpl}, which holds the app's layout mapping.
 */
public class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;
    /**
     * Typed as DataBinderMapper, so DataBinderMapperImpl must extend this class.
     */
    private DataBinderMapper impl;

    /**
     * Built on the first call and then reused. Every public method goes through here.
     */
    private DataBinderMapper impl() {
        if (impl == null) {
            impl = new DataBinderMapperImpl();
        }
        return impl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
