/*
 * Wraps one fixed object as a Factory; of rejects null with a NullPointerException, while
 * ofNullable maps null to the shared NULL_INSTANCE, whose get returns null.
 */
package app.ads3;

import java.util.Objects;

// Provider that always returns the instance it was created with.
public final class InstanceFactory
        implements Factory, Supplier {
  public static final InstanceFactory NULL_INSTANCE = new InstanceFactory(null);
  public final Object instance;

  public static Factory of(final Object instance) {
    Objects.requireNonNull(instance, "instance cannot be null");
    return new InstanceFactory(instance);
  }

  public InstanceFactory(final Object instance) {
    super();
    this.instance = instance;
  }

  public static Factory ofNullable(final Object instance) {
    // A null argument reuses one shared wrapper instead of allocating a new one.
    return (instance == null) ? InstanceFactory.NULL_INSTANCE : new InstanceFactory(instance);
  }

  @Override
  public final Object get() {
    return this.instance;
  }
}
