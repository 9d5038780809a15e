/*
 * Encodes EventRecord objects through the Firebase encoders ObjectEncoder interface, exposed as
 * one shared instance. Class initialization creates that instance first. It then builds tag
 * annotations numbered 1 to 4 with the default field encoding, wraps each in a single-entry map
 * keyed by its annotation type, and hands that map to MapCopies.unmodifiableCopy. The encode
 * method receives the value and writer as plain Objects and casts them to EventRecord and
 * ObjectEncoderContext.
 */
package app.proto.codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

import app.support.MapCopies;

public final class EventRecordEncoder implements ObjectEncoder {
    /**
     * Assigned in the static block before any tag annotation is built.
     */
    public static final EventRecordEncoder INSTANCE;

    // Tag properties for each encoded field, numbered from 1.
    static {
        // One encoding value is shared by all four tag annotations.
        FieldEncoding encoding = FieldEncoding.DEFAULT;
        INSTANCE = new EventRecordEncoder();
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
        Annotation annotation3 = new TagAnnotation(4, encoding);
        HashMap map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        if (map3 == null) {
            Collections.emptyMap();
        } else {
            MapCopies.unmodifiableCopy(map3);
        }
    }

    @Override
    public final void encode(Object value, Object writer) {
        // A value of any other type fails here with ClassCastException.
        EventRecord item = (EventRecord) value;
        ObjectEncoderContext context = (ObjectEncoderContext) writer;
        throw null;
    }
}
