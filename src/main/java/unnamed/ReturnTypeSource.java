/*
 * Says the type of the value it returns.
 */
package unnamed;

public interface ReturnTypeSource {
    ValueType getReturnType();
}
