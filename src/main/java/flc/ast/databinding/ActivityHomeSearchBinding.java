/*
 * Holds typed references to seven views of one layout: an EditText, four ImageViews and two
 * StkRecycleView lists. A subclass locates them and passes them to the protected constructor,
 * which assigns every final field once; callers then read them directly instead of searching the
 * tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/** Views with an id in activity_home_search.xml. */
public abstract class ActivityHomeSearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText edHomeSearch;
    @NonNull
    public final ImageView ivHomeSearchBack;
    @NonNull
    public final ImageView ivHomeSearchDelete;
    @NonNull
    public final ImageView ivHomeSearchEmpty;
    @NonNull
    public final ImageView ivHomeSearchStart;
    @NonNull
    public final StkRecycleView rvHomeSearchResult;
    @NonNull
    public final StkRecycleView rvSearchRecord;

    /**
     * The two lists arrive last, rvHomeSearchResult before rvSearchRecord; swapping those
     * same-typed arguments would compile but bind each field to the other list.
     */
    protected ActivityHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edHomeSearch, ImageView ivHomeSearchBack, ImageView ivHomeSearchDelete,
            ImageView ivHomeSearchEmpty, ImageView ivHomeSearchStart, StkRecycleView rvHomeSearchResult,
            StkRecycleView rvSearchRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edHomeSearch = edHomeSearch;
        this.ivHomeSearchBack = ivHomeSearchBack;
        this.ivHomeSearchDelete = ivHomeSearchDelete;
        this.ivHomeSearchEmpty = ivHomeSearchEmpty;
        this.ivHomeSearchStart = ivHomeSearchStart;
        this.rvHomeSearchResult = rvHomeSearchResult;
        this.rvSearchRecord = rvSearchRecord;
    }
}
