// Stand-in for the maker's framework (stark.*), which no registry serves: a BRVAH provider
// adapter whose data items are all of item type 1 (the type of the app's own providers).
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public static final int ITEM_TYPE = 1;

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return ITEM_TYPE;
    }

    /** The data items. */
    public List<T> getValidData() {
        return getData();
    }
}
