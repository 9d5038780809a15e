/*
 * Draws deep-learning results over a bitmap. setImage fixes a scale (mDensity) from the screen
 * width, and onDraw picks a drawing path by dlType; results in dlResults and ocrResults are in the
 * view's scaled coordinates. For signboard OCR, each text region is covered by a patch tinted from
 * the underlying pixel and the recognised text is redrawn over it, sized by fitTextSize. Filter
 * types draw nothing extra, and all other types outline detection boxes with a coloured label.
 * Paints and the colour list are built lazily once and reused for every frame, so drawing changes
 * shared Paint objects in place.
 */
package kr.privatra.ai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.speech.tts.TextToSpeech;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import app.dl.canvas.LineWidthProvider;
import app.dl.canvas.RandomColorListFactory;
import app.dl.canvas.ScreenHelper;

import kr.privatra.ai.api.model.Coor;
import kr.privatra.ai.api.model.SttDlResult;
import kr.privatra.ai.api.model.SttOcrResult;

import unnamed.PaintFactory;

/**
 * 딥러닝 결과 Draw 객체 (Image Rendering)
 * <p>
 * - setImage() : 결과를 보여줄 이미지와 회전값 설정
 * - setDlType() : 딥러닝 유형 설정
 * - clearResults() : 결과 지우기
 */

public final class DlCanvasImageView extends AppCompatImageView {

    public final String TAG = DlCanvasImageView.class.getSimpleName();

    public Bitmap mBitmap;
    /**
     * Screen width divided by the bitmap side shown across the screen; it stays 0 until setImage
     * computes it, and it converts OCR coordinates back to bitmap pixels.
     */
    public float mDensity;
    /**
     * Quarter-turn count 0 to 3 as read by getDensity and computeCorners; any other value is
     * treated like 0.
     */
    public int rotation;

    // 딥러닝 유형
    public String dlType = "coco_object_detection";
    /**
     * Filled from outside and read on each onDraw; clearResults empties both lists.
     */
    public ArrayList<SttDlResult> dlResults = new ArrayList<>();
    public ArrayList<SttOcrResult> ocrResults = new ArrayList<>();

    // Set by the camera screen: the speech engine for tapped text, and its fps and skip figures
    public TextToSpeech speech;
    public int frameSkipCount;
    public int skippedFrameCount;

    /**
     * Each Lazy builds its value on the first getValue and returns the same object afterwards, so
     * the getters below share one Paint per role across frames and setColor calls persist between
     * results.
     */
    public final Lazy paintDensityLazy = LazyKt.lazy(new LineWidthProvider(this));
    /**
     * The colour list is made once per view, so a given class index keeps one colour for the
     * view's lifetime.
     */
    public final Lazy colorsLazy = LazyKt.lazy(RandomColorListFactory.INSTANCE);
    public final Lazy paintOutlineLazy = LazyKt.lazy(new PaintFactory(1, this));
    public final Lazy paintTextBoxLazy = LazyKt.lazy(new PaintFactory(3, this));
    public final Lazy paintTextLazy = LazyKt.lazy(new PaintFactory(2, this));
    public final Lazy paintOcrBgLazy = LazyKt.lazy(new PaintFactory(0, this));
    public final Lazy paintOcrTextLazy = LazyKt.lazy(app.dl.canvas.OcrTextPaintFactory.INSTANCE);

    // 화면 너비 대비 비트맵 크기 비율 (가로 회전 시 높이 기준)
    private float getDensity() {
        // Falls back to a freshly built ScreenHelper when no shared instance exists. Example:
        // screen width 1080 and a 720x1280 bitmap give 1080/720 = 1.5 at rotation 0, but 1080/1280
        // = 0.84375 at rotation 1, because a quarter turn puts the bitmap's height across the
        // screen.
        ScreenHelper helper = ScreenHelper.instance;
        float screenWidth = (helper == null ? new ScreenHelper(null) : helper).getWidth();
        switch (rotation) {
            case 3:
            case 1:
                return screenWidth / mBitmap.getHeight();
            case 0:
            case 2:
                return screenWidth / mBitmap.getWidth();
            default:
                return screenWidth / mBitmap.getWidth();
        }
    }


    private final float getPaintDensity() {
        return ((Number) this.paintDensityLazy.getValue()).floatValue();
    }

    private final Paint getPaintOutline() {
        return (Paint) this.paintOutlineLazy.getValue();
    }

    private final Paint getPaintTextBox() {
        return (Paint) this.paintTextBoxLazy.getValue();
    }

    private final Paint getPaintText() {
        return (Paint) this.paintTextLazy.getValue();
    }

    private final Paint getPaintOcrBg() {
        return (Paint) this.paintOcrBgLazy.getValue();
    }

    private final Paint getPaintOcrText() {
        return (Paint) this.paintOcrTextLazy.getValue();
    }

    private final ArrayList<Integer> getColors() {
        return (ArrayList) this.colorsLazy.getValue();
    }

    /**
     * Scans sizes upward from byHeight - 10*mDensity to byHeight + 10*mDensity and keeps the
     * largest whose width, measured with the OCR text paint, stays under byWidth. Example:
     * mDensity 2 and byHeight 30 try 10, 11, ... 50; if 37 is the first size too wide the result
     * is 36, and if even 50 fits it stays 50.
     */
    public final void fitTextSize(Paint paint, String text, float byHeight, float byWidth) {

        // 기준 크기에서 ±10배 밀도 범위로 글자 크기를 키우며 너비를 넘기 전까지 맞춤
        int min = -(int) (10 * mDensity);
        int max = (int) (10 * mDensity);
        for (int sizeOffset = min; sizeOffset <= max; sizeOffset++) {
            paint.setTextSize(sizeOffset + byHeight);
            boolean textFits = getPaintOcrText().measureText(text, 0, text.length()) < byWidth;
            if (textFits) {
                if (sizeOffset == max) {
                    break;
                }
            } else {
                // 넘친 크기 대신 마지막으로 맞았던 크기로 되돌림
                paint.setTextSize(sizeOffset - 1 + byHeight);
                break;
            }
        }
    }


    /**
     * clearResults()
     * <p>
     * 결과 초기화
     */
    public final void clearResults() {
        dlResults.clear();
        ocrResults.clear();
        // Background and image are both set to transparent so the view shows nothing; the bitmap
        // and density fields are kept for the next setImage.
        setBackgroundResource(android.R.color.transparent);
        setImageResource(android.R.color.transparent);
    }


    // 회전값에 따라 좌표를 변환
    public final List<Float> computeCorners(float x, float y) {

        List dst = null;

        // Maps a point in scaled bitmap space into the rotated frame: rotation 2 mirrors both
        // axes, while 1 and 3 swap the axes and mirror one of them. Example: a 100x200 bitmap at
        // mDensity 2 and rotation 3 turns (50, 30) into (30, 200 - 50 = 150).
        switch (rotation) {
            case 3:
                dst = CollectionsKt.listOf(new Float(y),
                        new Float(mBitmap.getWidth() * mDensity - x));
                break;
            case 2:
                dst = CollectionsKt.listOf(new Float(mBitmap.getWidth() * mDensity - x),
                        new Float(mBitmap.getHeight() * mDensity - y));
                break;
            case 1:
                dst = CollectionsKt.listOf(new Float(mBitmap.getHeight() * mDensity - y), new Float(x));
                break;
            default:
                dst = CollectionsKt.listOf(new Float(x), new Float(y));
                break;
        }
        return dst;
    }

    public final void drawDetections(Canvas canvas, List<SttDlResult> detections) {

        for (Iterator iterator = detections.iterator(); iterator.hasNext(); ) {

            SttDlResult detection = (SttDlResult) iterator.next();
            // The class id indexes the lazily built colour list, so the outline and the label box
            // share the class colour.
            int color = this.getColors().get((int) detection.getCls());

            // paint outline
            Paint outlinePaint = this.getPaintOutline();
            outlinePaint.setColor(color);
            this.getPaintTextBox().setColor(color);

            Path detectAreaPath = new Path();

            // The outline is the quadrilateral startBottom, endBottom, endTop, startTop, so tilted
            // boxes are drawn as given rather than as axis-aligned rectangles.
            detectAreaPath.moveTo(detection.getStartBottom().getX(), detection.getStartBottom().getY());
            detectAreaPath.lineTo(detection.getEndBottom().getX(), detection.getEndBottom().getY());
            detectAreaPath.lineTo(detection.getEndTop().getX(), detection.getEndTop().getY());
            detectAreaPath.lineTo(detection.getStartTop().getX(), detection.getStartTop().getY());
            detectAreaPath.close();

            canvas.drawPath(detectAreaPath, this.getPaintOutline());

            Rect textBounds = new Rect();

            // The text bounds give the label's height and width, which set how far the label box
            // reaches from the start-top corner through Coor.moveTowards.
            this.getPaintText().getTextBounds(detection.getLabel(), 0, detection.getLabel().length(), textBounds);

            Coor labelTop = detection.getStartTop().moveTowards(detection.getStartBottom(), detection.getStartTop(), textBounds.height());
            Coor labelEnd = detection.getStartTop().moveTowards(detection.getStartBottom(), detection.getEndBottom(), textBounds.width());
            Coor labelTopEnd = labelEnd.moveTowards(detection.getEndBottom(), detection.getEndTop(), textBounds.height());
            Path labelPath = new Path();
            labelPath.moveTo(detection.getStartTop().getX(), detection.getStartTop().getY());
            labelPath.lineTo(labelEnd.getX(), labelEnd.getY());
            labelPath.lineTo(labelTopEnd.getX(), labelTopEnd.getY());
            labelPath.lineTo(labelTop.getX(), labelTop.getY());
            labelPath.close();
            canvas.drawPath(labelPath, this.getPaintTextBox());
            // The label is written along the box path, nudged back along it and up by a third of
            // the box paint's stroke width.
            canvas.drawTextOnPath(detection.getLabel(), labelPath,
                    -this.getPaintTextBox().getStrokeWidth()/3,
                    -this.getPaintTextBox().getStrokeWidth()/3,
                    this.getPaintText());
        }

    }

    /**
     * Static accessor that computes the lazily provided line width on its first call and returns
     * the cached value afterwards.
     */
    public static final float paintDensityOf(DlCanvasImageView view) {
        return view.getPaintDensity();
    }

    public final String getDlType() {
        return dlType;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String type = dlType;
        // Switches on the hash with an equals check per case. Filter types return after the plain
        // image, "sign_board_ocr" draws OCR results and returns, and every other type, unknown
        // ones included, ends in drawDetections.
        switch (type.hashCode()) {
            case -1532594109:
                if (type.equals("sign_board_ocr")) {
                    List<SttOcrResult> results = ocrResults;
                    long drawStart = System.currentTimeMillis();
                    Iterator<SttOcrResult> resultIterator = results.iterator();

                    while (resultIterator.hasNext()) {
                        SttOcrResult detection = resultIterator.next();
                        long itemStart = System.currentTimeMillis();

                        // 글자 시작 위치의 원본 픽셀 색상을 배경색으로 사용
                        float sampleX = Math.max(detection.getStartTop().getX(), 1.0F) / mDensity;
                        // Coordinates are in view space, so dividing by mDensity finds the bitmap
                        // pixel, and the floor of 1 and cap of size - 1 keep getPixel in range.
                        // Example: x 300 at density 1.5 gives 200, which a 180-wide bitmap caps to
                        // 179.
                        int pixelX = (int) Math.min(sampleX, (float) mBitmap.getWidth() - 1);
                        float sampleY = Math.max(detection.getStartTop().getY(), 1.0F) / mDensity;
                        int pixelY = (int) Math.min(sampleY, (float) mBitmap.getHeight() - 1);
                        int pixel = mBitmap.getPixel(pixelX, pixelY);

                        // The shifts take the red, green and blue bytes out of the packed ARGB
                        // pixel; the patch reuses them at alpha 220.
                        int red = pixel >> 16 & 255;
                        int green = pixel >> 8 & 255;
                        int blue = pixel & 255;

                        getPaintOcrBg().setColor(Color.argb(220, red, green, blue));
                        int textColor;
                        // Only when all three channels are below 125 is the background dark enough
                        // for white text; any brighter channel gives black.
                        if (red < 125 && green < 125 && blue < 125) {
                            textColor = Color.WHITE;
                        } else {
                            textColor = Color.BLACK;
                        }

                        getPaintOcrText().setColor(textColor);
                        float strokeWidth = getPaintOcrBg().getStrokeWidth();
                        // The patch reaches left by a full stroke width and above and below by 5%
                        // of it, so it covers the edges of the original lettering.
                        float offset = getPaintOcrBg().getStrokeWidth() * 0.05F;
                        Path textPath = new Path();
                        textPath.moveTo(detection.getStartBottom().getX() - strokeWidth, detection.getStartBottom().getY() + offset);
                        textPath.lineTo(detection.getEndBottom().getX(), detection.getEndBottom().getY() + offset);
                        textPath.lineTo(detection.getEndTop().getX(), detection.getEndTop().getY() - offset);
                        textPath.lineTo(detection.getStartTop().getX() - strokeWidth, detection.getStartTop().getY() - offset);
                        textPath.close();
                        canvas.drawPath(textPath, getPaintOcrBg());
                        // Above a ratio of 0.5, the whole string is fitted to the region's height
                        // and bottom-edge length and drawn in one pass; otherwise each character
                        // is fitted and drawn along its own bottom edge.
                        if (detection.getRatio() > 0.5) {
                            Paint ocrTextPaint = this.getPaintOcrText();
                            String content = detection.getContent();
                            float textHeight = detection.getHeight();
                            float textWidth = detection.getStartBottom().distanceTo(detection.getEndBottom());
                            this.fitTextSize(ocrTextPaint, content, textHeight, textWidth);
                            // Because the path starts with the bottom edge, the text runs along
                            // it, shifted half a stroke inward and lifted one stroke width up.
                            canvas.drawTextOnPath(detection.getContent(), textPath, strokeWidth / 2, -getPaintOcrBg().getStrokeWidth(), this.getPaintOcrText());
                        } else {
                            Iterator characterIterator = detection.getCharacters().iterator();

                            while (characterIterator.hasNext()) {
                                kr.privatra.ai.api.model.Character character = (kr.privatra.ai.api.model.Character) characterIterator.next();
                                Paint ocrTextPaint = this.getPaintOcrText();
                                String characterText = character.getCharacter();
                                float charHeight = character.getHeight();
                                float charWidth = character.getStartBottom().distanceTo(character.getEndBottom());
                                this.fitTextSize(ocrTextPaint, characterText, charHeight, charWidth);
                                Path charPath = new Path();
                                charPath.moveTo(character.getStartBottom().getX() - strokeWidth, character.getStartBottom().getY() + offset);
                                charPath.lineTo(character.getEndBottom().getX(), character.getEndBottom().getY() + offset);
                                canvas.drawTextOnPath(character.getCharacter(), charPath, strokeWidth / 2, -getPaintOcrBg().getStrokeWidth(), this.getPaintOcrText());
                            }
                        }

                        // Per-item and total drawing times are logged on every frame.
                        long itemEnd = System.currentTimeMillis();
                        Log.d(this.TAG, "드로잉!! 개당시간 " + (itemEnd - itemStart));
                    }

                    long drawEnd = System.currentTimeMillis();
                    Log.d(this.TAG, "드로잉!! 총시간 " + (drawEnd - drawStart) + " :: " + results.size());
                    return;
                }
                break;
            case -890941079:
                if (type.equals("cartoon_filter")) {
                    return;
                }
                break;
            case 924565231:
                type.equals("car_object_detection_ocr");
                break;
            case 1351114795:
                if (type.equals("mask_filter")) {
                    return;
                }
                break;
            case 2126693644:
                type.equals("coco_object_detection");
                break;
            case -1425554581:
                if (type.equals("sketch_filter")) {
                    return;
                }
                break;
            case -666755311:
                if (type.equals("virtual_face")) {
                    return;
                }
                break;
            case -67921178:
                if (type.equals("pose_filter")) {
                    return;
                }
                break;
        }

        drawDetections(canvas, this.dlResults);
    }



    /**
     * setImage()
     * <p>
     * 결과를 보여줄 이미지와 회전값 설정
     */
    public final void setImage(Bitmap mBitmap, int rotation) {
        // The first bitmap is stored, and the density is recomputed only when a different bitmap
        // object arrives or the density is still 0; a call with the same bitmap and a new rotation
        // keeps the old density.
        this.rotation = rotation;
        if (this.mBitmap == null) {
            this.mBitmap = mBitmap;
        }
        if (this.mBitmap != mBitmap || this.mDensity == 0F) {
            this.mBitmap = mBitmap;
            this.mDensity = getDensity();
        }

    }


    /**
     * setDlType()
     * <p>
     * 딥러닝 유형 설정
     */
    public final void setDlType(String dlType) {
        // The type is only stored; the next onDraw picks it up.
        this.dlType = dlType;
    }


    public DlCanvasImageView(Context context, AttributeSet attrs) {

        // Android uses the two-argument constructor when it inflates the view from XML; the
        // default style attribute is passed as 0.
        super(context, attrs, 0);

    }

}
