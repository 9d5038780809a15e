/*
 * Encodes LogRecord objects through the Firebase encoders ObjectEncoder interface, exposed as one
 * shared instance. Class initialization creates that instance first. It then builds tag
 * annotations numbered 1 to 6, all with the default field encoding. Each annotation goes into its
 * own single-entry map keyed by its annotation type, and that map is handed to
 * MapCopies.unmodifiableCopy. The encode method receives the value and writer as plain Objects and
 * casts them to LogRecord and ObjectEncoderContext.
 */
package app.proto.codec;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

import app.support.MapCopies;

public final class LogRecordEncoder implements ObjectEncoder {
    /**
     * Assigned in the static block before the tag annotations are built.
     */
    public static final LogRecordEncoder INSTANCE;

    // Tag properties for each encoded field, numbered from 1.
    static {
        // One encoding value is shared by all six tag annotations.
        FieldEncoding encoding = FieldEncoding.DEFAULT;
        INSTANCE = new LogRecordEncoder();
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
        Annotation annotation4 = new TagAnnotation(5, encoding);
        HashMap map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        if (map4 == null) {
            Collections.emptyMap();
        } else {
            MapCopies.unmodifiableCopy(map4);
        }
        // Last of the six blocks; the blocks differ only in their tag number.
        Annotation annotation5 = new TagAnnotation(6, encoding);
        HashMap map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        if (map5 == null) {
            Collections.emptyMap();
        } else {
            MapCopies.unmodifiableCopy(map5);
        }
    }

    @Override
    public final void encode(Object value, Object writer) {
        // A value of any other type fails here with ClassCastException.
        LogRecord item = (LogRecord) value;
        ObjectEncoderContext context = (ObjectEncoderContext) writer;
        throw null;
    }
}
