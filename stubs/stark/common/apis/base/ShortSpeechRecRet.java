// Stand-in for the maker's framework (stark.*), which no registry serves: what a short speech
// recognition gives back, its recognised pieces in order.
package stark.common.apis.base;

import java.util.List;

public class ShortSpeechRecRet {
    public List<String> result;
}
