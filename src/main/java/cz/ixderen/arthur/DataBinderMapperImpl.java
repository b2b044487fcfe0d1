package cz.ixderen.arthur;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import binding.BinderMapper;
import binding.BindingUtils;

public class DataBinderMapperImpl extends BinderMapper {

    /**
     * Nothing is added to this map here, so get() returns 0 for every layout id.
     */
    public static final SparseIntArray layoutIdTags = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List getDataBinderMappers() {
        // Keeps the library mappers and the argame module's mapper, in that order.
        ArrayList mappers = new ArrayList<>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new cz.ixderen.argame.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public BindingUtils getDataBinder(View view, int layoutId) {
        int localizedLayoutId = layoutIdTags.get(layoutId);
        // Only layout ids with a positive entry require a tag, and a view without one throws.
        // Every path returns null.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public BindingUtils getDataBinder(View[] views, int layoutId) {
        // An empty array returns null before views[0] is read.
        if(views.length != 0) {
            int localizedLayoutId = layoutIdTags.get(layoutId);
            if(localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            return null;
        }
        return null;
    }

}
