/*
 * Which types wrapIfSupported makes definitely not-null.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Checks when wrapIfSupported wraps a type in NotNullType, when it returns the type unchanged,
 * when it returns null, and when it throws.
 */
class NotNullTypeTest {
  private val any = ClassifierRef("Any")

  /**
   * A type parameter T with one upper bound of Any, and that bound may be nullable.
   */
  private fun parameter(nullableBound: Boolean) =
    TypeParameterRef("T").apply { upperBounds.add(ConcreteType(any, nullableBound)) }

  @Test
  fun wrapsParameterThatMayHoldNull() {
    // This use of T is not marked nullable, but its bound is, so it can still hold null and gets
    // wrapped. Neither the wrapper nor the type it wraps is marked nullable.
    val type = ConcreteType(parameter(true), false)
    val wrapped = ConsumerHelper.wrapIfSupported(type, false)!!
    assertSame(type.classifier, wrapped.original.classifier)
    assertFalse(wrapped.markedNullable || wrapped.original.markedNullable)
    val lower = ConcreteType(parameter(true), false)
    // For a flexible type whose bounds share a classifier, wrapping with true yields the
    // classifier of the lower bound.
    val flexible = BoundedFlexibleType(lower, lower.withNullability(true))
    assertSame(lower.classifier, ConsumerHelper.wrapIfSupported(flexible, true)!!.original.classifier)
    // T and U bound each other. wrapIfSupported still returns, so its walk through the bounds ends
    // on this cycle.
    val first = TypeParameterRef("T")
    val second = TypeParameterRef("U")
    first.upperBounds.add(ConcreteType(second, false))
    second.upperBounds.add(ConcreteType(first, false))
    assertNotNull(ConsumerHelper.wrapIfSupported(ConcreteType(first, false), false))
  }

  @Test
  fun leavesTypesThatCannotHoldNull() {
    // A use of Any that is marked nullable gives null and is not wrapped.
    assertNull(ConsumerHelper.wrapIfSupported(ConcreteType(any, true), false))
    val notNull = NotNullType(ConcreteType(parameter(true), false), false)
    // A type that is already NotNullType comes back as the same object.
    assertSame(notNull, ConsumerHelper.wrapIfSupported(notNull, false))
    // A parameter whose bound is not nullable gives null.
    assertNull(ConsumerHelper.wrapIfSupported(ConcreteType(parameter(false), false), true))
    // The lazy parameter is wrapped while initialized is false, even though its bound is Any that
    // is not nullable. Once initialized is set, it gives null like a plain parameter.
    val lazy = LazyTypeParameterRef("L").apply { upperBounds.add(ConcreteType(any, false)) }
    assertNotNull(ConsumerHelper.wrapIfSupported(ConcreteType(lazy, false), false))
    lazy.initialized = true
    assertNull(ConsumerHelper.wrapIfSupported(ConcreteType(lazy, false), false))
  }

  @Test
  fun flexibleBoundsMustShareConstructor() {
    // Flexible bounds built from different classifiers make wrapIfSupported throw
    // IllegalStateException, yet NullabilityUtils.isNullableType still accepts that same type.
    val mismatched = BoundedFlexibleType(ConcreteType(parameter(true), false), ConcreteType(any, true))
    assertThrows(IllegalStateException::class.java) { ConsumerHelper.wrapIfSupported(mismatched, true) }
    assertTrue(NullabilityUtils.isNullableType(mismatched))
  }
}
