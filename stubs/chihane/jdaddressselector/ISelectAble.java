// Stands in for chihane.jdaddressselector.ISelectAble (JD-style address selector library): one choice in a
// level of the selector.
package chihane.jdaddressselector;

public interface ISelectAble {
    String getName();

    int getId();

    Object getArg();
}
