// Stand-in for the maker's framework (stark.*), which no registry serves: a request callback whose
// result comes untyped.
package stark.common.base;

public interface ResultCallback extends IReqRetCallback<Object> {
}
