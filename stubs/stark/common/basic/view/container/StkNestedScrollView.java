// Stand-in for the maker's framework (stark.*), which no registry serves: the NestedScrollView that the
// app's layouts use, with nothing added.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class StkNestedScrollView extends NestedScrollView {

    public StkNestedScrollView(Context context) {
        super(context);
    }

    public StkNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StkNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
