/*
 * Obtains a sun.misc.Unsafe instance reflectively. It scans Unsafe's declared fields in order and
 * returns the first value that is an Unsafe, or null if none is. run delegates to getUnsafe so the
 * lookup can be executed as a PrivilegedExceptionAction.
 */
package app.proto.codec;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {

    // Looks for the static Unsafe instance among the declared fields of Unsafe.
    public static final Unsafe getUnsafe() throws IllegalAccessException {
        Field[] declaredFields = Unsafe.class.getDeclaredFields();
        Field[] fields = declaredFields;
        int count = declaredFields.length;

        for(int index = 0; index < count; ++index) {
            Field field = fields[index];
            field.setAccessible(true);
            // Passing null works only for static fields; an instance field here would throw
            // NullPointerException.
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }

        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
