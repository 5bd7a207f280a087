/*
 * Renders a composed character picture as a custom View. The constructor decodes one bitmap per
 * body part from the Resources index arrays, picked by the CharacterModel indices, and recolors
 * the face, hair and cheek layers. onDraw then stacks those cached bitmaps from the top-left
 * corner in a fixed order. All bitmaps are built once, so later changes to mModel only change
 * which cached layers onDraw shows and the background color.
 */
package face.jeycorp.com.fancyface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import face.jeycorp.com.JniBitmap;
import face.jeycorp.com.model.CharacterModel;
import face.jeycorp.com.res.Resources;

public class CanvasViewAcitivty extends View {

    Context mContext;
    private JniBitmap ujnibitmap;
    Resources res;

    /**
     * Color tables read from array resources. Each model color index selects one entry, so the
     * indices must stay below the array lengths.
     */
    int[] mBgColor;
    int[] mFaceColor;
    int[] mHairColor;
    int[] mCheekColor;

    /**
     * paintBitmap passes this to JniBitmap.floodFillAll together with colorArea, and every
     * recolored layer shares both values.
     */
    int orgColor = Color.WHITE;
    int colorArea = 10000;

    CharacterModel mModel;

    Bitmap faceBitmap, bodyBitmap, hairBitmap, eyeBitmap, eyebrowBitmap, accessoryBitmap, cheekBitmap,
            mouthBitmap, glassesBitmap, balloonBitmap, bottomBitmap, noseBitmap;

    public CanvasViewAcitivty(Context context, CharacterModel model) {
        super(context);
        mContext = context;
        mModel = model;


        res = new Resources();
        ujnibitmap = new JniBitmap();

        mBgColor = getResources().getIntArray(R.array.bg_color);
        mFaceColor = getResources().getIntArray(R.array.face_color);
        mHairColor = getResources().getIntArray(R.array.hair_color);
        mCheekColor = getResources().getIntArray(R.array.cheek_color);


        // Face indices 6 to 15 keep their drawn colors and are only decoded. Every other face is
        // recolored with the face color chosen by face_color_index. onDraw repeats the same range
        // test, so both must change together.
        if (mModel.face_index == 6 || mModel.face_index == 7 || mModel.face_index == 8 || mModel.face_index == 9
                || mModel.face_index == 10 || mModel.face_index == 11 || mModel.face_index == 12 || mModel.face_index == 13
                || mModel.face_index == 14 || mModel.face_index == 15) {
            faceBitmap = loadBitmap(res.face_canvas[mModel.face_index]);
        } else {
            faceBitmap = paintBitmap(res.face_canvas[mModel.face_index], mFaceColor[mModel.face_color_index]);
        }

        bodyBitmap = loadBitmap(res.body_canvas[mModel.body_index]);

        // Hair is always recolored, whichever face is used.
        hairBitmap = paintBitmap(res.hair_canvas[mModel.hair_index], mHairColor[mModel.heir_color_index]);

        eyeBitmap = loadBitmap(res.eye_canvas[mModel.eye_index]);
        eyebrowBitmap = loadBitmap(res.eyebrow_canvas[mModel.eyebrow_index]);
        accessoryBitmap = loadBitmap(res.accessory_canvas[mModel.accessory_index]);
        // Only the first cheek image is used. Its tint comes from mCheekColor indexed by
        // face_color_index, so the cheeks follow the face color choice.
        cheekBitmap = colorChange(res.cheek_canvas[0]);
        mouthBitmap = loadBitmap(res.mouth_canvas[mModel.mouth_index]);
        glassesBitmap = loadBitmap(res.glasses_canvas[mModel.glasses_index]);
        balloonBitmap = loadBitmap(res.balloon[mModel.balloom_index]);

        // These two layers are fixed drawables and do not depend on the model.
        bottomBitmap = loadBitmap(R.drawable.canvas_bottom);
        noseBitmap = loadBitmap(R.drawable.nose_canvas);

        Log.e("kim", "" + mModel.heir_color_index);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Paint pnt = new Paint();

        // Index 0 means no fill: the canvas is left as it is and only the layers are drawn.
        if (mModel.bg_color_index != 0)
            canvas.drawColor(mBgColor[mModel.bg_color_index]);

        // Every layer uses the top-left origin and later draws cover earlier ones. The order of
        // calls is therefore the stacking order: bottom, body, face, hair, then the features.
        canvas.drawBitmap(bottomBitmap, 0, 0, pnt);
        canvas.drawBitmap(bodyBitmap, 0, 0, pnt);


        // Faces 6-15 are drawn without face color; only some parts are overlaid.
        if (mModel.face_index == 6 || mModel.face_index == 7 || mModel.face_index == 8 || mModel.face_index == 9
                || mModel.face_index == 10 || mModel.face_index == 11 || mModel.face_index == 12 || mModel.face_index == 13
                || mModel.face_index == 14 || mModel.face_index == 15) {
            canvas.drawBitmap(faceBitmap, 0, 0, pnt);

            canvas.drawBitmap(hairBitmap, 0, 0, pnt);

            // 악세서리. 없을 때 안 보여야 함.
            if (!(mModel.hair_index == 0 || mModel.hair_index == 9)) {
                canvas.drawBitmap(accessoryBitmap, 0, 0, pnt);
            }

            // 입(감정).
            if (mModel.face_index == 6 || mModel.face_index == 10 || mModel.face_index == 11) {
                canvas.drawBitmap(mouthBitmap, 0, 0, pnt);
            }

            //눈(감정).
            if (mModel.face_index == 11 || mModel.face_index == 13 || mModel.face_index == 15) {
                canvas.drawBitmap(eyeBitmap, 0, 0, pnt);
            }

            //코(감정).
            if (mModel.face_index == 11) {
                canvas.drawBitmap(noseBitmap, 0, 0, pnt);
            }

            //안경.
            if (mModel.face_index == 10 || mModel.face_index == 11 || mModel.face_index == 13 || mModel.face_index == 15) {
                canvas.drawBitmap(glassesBitmap, 0, 0, pnt);
            }

            // Face 9 draws eyebrows, eyes, glasses and mouth on top. Because 9 is outside the
            // earlier mouth, eye and glasses checks, each of these layers is drawn once.
            if (mModel.face_index == 9) {
                canvas.drawBitmap(eyebrowBitmap, 0, 0, pnt);
                canvas.drawBitmap(eyeBitmap, 0, 0, pnt);
                canvas.drawBitmap(glassesBitmap, 0, 0, pnt);
                canvas.drawBitmap(mouthBitmap, 0, 0, pnt);
            }

        } else {
            canvas.drawBitmap(faceBitmap, 0, 0, pnt);
            canvas.drawBitmap(hairBitmap, 0, 0, pnt);

            // Hair indices 0 and 9 suppress the accessory layer, the same rule as in the other
            // branch.
            if (!(mModel.hair_index == 0 || mModel.hair_index == 9)) {
                canvas.drawBitmap(accessoryBitmap, 0, 0, pnt);
            }


            // Ordinary faces get every feature layer, with the cheek tint under the eyes, glasses
            // and mouth.
            canvas.drawBitmap(eyebrowBitmap, 0, 0, pnt);
            canvas.drawBitmap(noseBitmap, 0, 0, pnt);
            canvas.drawBitmap(cheekBitmap, 0, 0, pnt);
            canvas.drawBitmap(eyeBitmap, 0, 0, pnt);
            canvas.drawBitmap(glassesBitmap, 0, 0, pnt);
            canvas.drawBitmap(mouthBitmap, 0, 0, pnt);


        }

        // The balloon is drawn last, offset by 15 pixels on both axes, so it sits above every
        // other layer.
        canvas.drawBitmap(balloonBitmap, 15, 15, pnt);

    }


    /**
     * Builds the cheek layer by flattening the image to one color. Any pixel that is not exactly 0
     * (fully transparent black) is replaced, alpha included, by the cheek color. For example, a
     * half-transparent edge pixel takes the cheek color's own alpha. The result is a new ARGB_8888
     * bitmap of the same size.
     */
    public Bitmap colorChange(int mRes) {

        Bitmap bitmap = loadBitmap(mRes);

        int sW = bitmap.getWidth();
        int sH = bitmap.getHeight();
        int[] pixels = new int[sW * sH];
        bitmap.getPixels(pixels, 0, sW, 0, 0, sW, sH);
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] != 0) pixels[i] = mCheekColor[mModel.face_color_index];
        }
        return Bitmap.createBitmap(pixels, 0, sW, sW, sH, Bitmap.Config.ARGB_8888);
    }

    /**
     * Decodes the resource and passes it to JniBitmap.floodFillAll with orgColor, the target color
     * and colorArea. It returns that same bitmap object, so the chosen color only shows if the
     * fill changes it in place.
     */
    private Bitmap paintBitmap(int redID, int mColor) {
        Bitmap bitmap = loadBitmap(redID);
        ujnibitmap.floodFillAll(bitmap, orgColor, mColor, colorArea);
        return bitmap;
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, reads only the dimensions. The
     * second decodes the pixels, and the result is scaled to the size read in the first pass.
     */
    private Bitmap loadBitmap(int imgid) {
        int imageWidth;
        int imageHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(mContext.getResources(), imgid, options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;
        options.inJustDecodeBounds = false;
        Bitmap tmpbmp = BitmapFactory.decodeResource(mContext.getResources(), imgid, options);
        return Bitmap.createScaledBitmap(tmpbmp, imageWidth, imageHeight, true);

    }


}
