package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for JSON parsing: create an anonymous subclass, e.g.
 * {@code new JsonTypeToken<List<MyTypeBean>>() {}.getType()}.
 */
public abstract class JsonTypeToken<T> {

    public Type getType() {
        // This needs a direct subclass that names the type argument. A raw subclass makes the cast
        // throw.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
