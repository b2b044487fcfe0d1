/*
 * Data binding mapper for a module that contributes no bindings of its own. collectDependencies
 * gives the framework two other mappers to consult: the base-adapters mapper and the
 * cz.ixderen.argame one. Both getDataBinder overloads look the layout up in an empty
 * SparseIntArray, so they return null, and the tag check runs only for a positive mapping.
 */
package cz.ixderen.arthur;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created empty and never filled in this class, so get returns the SparseIntArray default of 0
     * for every id.
     */
    public static final SparseIntArray layoutIdTags = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new cz.ixderen.argame.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdTags.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty view array skips the lookup and returns null; otherwise only the first view's
        // tag is checked.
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

    /** This module's layouts bind no tag of their own; 0 is "unknown". */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /** Its layouts declare no variables of their own. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
