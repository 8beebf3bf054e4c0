package obriro.bundles.propbean;

import java.lang.reflect.Field;

/**
 * Fills the fields of a bean that carry {@link PropertyName} from a {@link PropertyAccessor}.
 */
public class PropertySerializer {

    private final PropertyAccessor accessor;

    /**
     * @param accessor where the properties are read from
     */
    public PropertySerializer(PropertyAccessor accessor) {
        this.accessor = accessor;
    }

    /**
     * Creates the bean through its no-argument constructor, then sets every field that carries
     * {@link PropertyName} to the value of its key, else of its alternate key, else null.
     *
     * @param type class of the bean
     * @param <T> type of the bean
     *
     * @return the bean read
     */
    public <T> T read(Class<T> type) {
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                PropertyName name = field.getAnnotation(PropertyName.class);
                if (name != null) {
                    String value = accessor.get(name.value());
                    if (value == null && !name.alternate().isEmpty()) {
                        value = accessor.get(name.alternate());
                    }
                    field.setAccessible(true);
                    field.set(bean, value);
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + type.getName(), e);
        }
    }

}
