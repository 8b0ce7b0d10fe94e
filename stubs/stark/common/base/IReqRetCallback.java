// Stand-in for the maker's framework (stark.*), which no registry serves: the callback of a request.
package stark.common.base;

import androidx.annotation.Nullable;

public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
