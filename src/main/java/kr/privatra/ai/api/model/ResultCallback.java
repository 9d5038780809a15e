/*
 * Single-method callback that receives a frame object and its rotation in degrees.
 */
package kr.privatra.ai.api.model;

/**
 * Receives a camera frame with the turn it was taken at.
 */
public interface ResultCallback {
  void resultCallback(Object frameParam, int rotateDegree);
}
