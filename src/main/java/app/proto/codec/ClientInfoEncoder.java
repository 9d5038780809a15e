/*
 * Encodes ClientInfo objects through the Firebase encoders ObjectEncoder interface, exposed as one
 * shared instance. Class initialization creates that instance first. It then builds tag
 * annotations numbered 1 to 3 with the default field encoding, wraps each in a single-entry map
 * keyed by its annotation type, and hands that map to MapCopies.unmodifiableCopy. The encode
 * method receives the value and writer as plain Objects and casts them to ClientInfo and
 * ObjectEncoderContext.
 */
package app.proto.codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

import app.support.MapCopies;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE;

    // Tag properties for each encoded field, numbered from 1.
    static {
        FieldEncoding encoding = FieldEncoding.DEFAULT;
        INSTANCE = new ClientInfoEncoder();
        Annotation annotation = new TagAnnotation(1, encoding);
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        if (map == null) {
            Collections.emptyMap();
        } else {
            MapCopies.unmodifiableCopy(map);
        }
        Annotation annotation1 = new TagAnnotation(2, encoding);
        HashMap map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        if (map1 == null) {
            Collections.emptyMap();
        } else {
            MapCopies.unmodifiableCopy(map1);
        }
        Annotation annotation2 = new TagAnnotation(3, encoding);
        HashMap map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        if (map2 == null) {
            Collections.emptyMap();
        } else {
            MapCopies.unmodifiableCopy(map2);
        }
    }

    @Override
    public final void encode(Object value, Object writer) {
        // A value of any other type fails here with ClassCastException.
        ClientInfo item = (ClientInfo) value;
        ObjectEncoderContext context = (ObjectEncoderContext) writer;
        throw null;
    }
}
