/*
 * Builds an SttOcrResult from a four-point box and checks that its corner getters and height read
 * those points in order.
 */
package kr.privatra.ai.api.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The canvas and the tap hit test read a result's corners, which come from its four points in order. */
public class ResultCornersTest {
    /**
     * Listed clockwise from the top-left: (5,20), (50,20), (50,60), (5,60).
     */
    private static final List<List<Float>> BOX = Arrays.asList(
            Arrays.asList(5f, 20f), Arrays.asList(50f, 20f), Arrays.asList(50f, 60f), Arrays.asList(5f, 60f));

    @Test
    public void ocrCornersFollowThePointOrderAndHeightIsTheLeftEdge() {
        SttOcrResult result = new SttOcrResult(Collections.emptyList(), "text", BOX, 1.0);
        assertEquals(new Coor(5f, 20f), result.getStartTop());
        assertEquals(new Coor(50f, 20f), result.getEndTop());
        assertEquals(new Coor(50f, 60f), result.getEndBottom());
        assertEquals(new Coor(5f, 60f), result.getStartBottom());
        // Height is the left edge's span, 60 − 20 = 40.
        assertEquals(40f, result.getHeight(), 0.001f);
    }
}
