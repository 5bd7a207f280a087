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

/**
 * Custom View that stacks per-part bitmaps chosen by the CharacterModel; every part is decoded
 * once in the constructor and only drawn in onDraw.
 */
public class CanvasViewAcitivty extends View {

    Context mContext;
    private JniBitmap ujnibitmap;
    Resources res;

    int[] mBgColor;
    int[] mFaceColor;
    int[] mHairColor;
    int[] mCheekColor;

    int orgColor = Color.WHITE;
    int colorArea = 10000;

    CharacterModel mModel;

    Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6, bitmap7, bitmap8, bitmap9, bitmap10, bitmap11,
            bitmap12;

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


        // Faces 6 to 15 are loaded as they are; every other face is flood-filled with the chosen
        // face color. This range must match the one tested in onDraw.
        if (mModel.face_index == 6 || mModel.face_index == 7 || mModel.face_index == 8 || mModel.face_index == 9
                || mModel.face_index == 10 || mModel.face_index == 11 || mModel.face_index == 12 || mModel.face_index == 13
                || mModel.face_index == 14 || mModel.face_index == 15) {
            bitmap1 = loadBitmap(res.face_canvas[mModel.face_index]);
        } else {
            bitmap1 = paintBitmap(res.face_canvas[mModel.face_index], mFaceColor[mModel.face_color_index]);
        }

        bitmap2 = loadBitmap(res.body_canvas[mModel.body_index]);

        // heir_color_index selects from mHairColor, so it must stay below the length of the
        // hair_color array.
        bitmap3 = paintBitmap(res.hair_canvas[mModel.hair_index], mHairColor[mModel.heir_color_index]);

        bitmap4 = loadBitmap(res.eye_canvas[mModel.eye_index]);
        bitmap5 = loadBitmap(res.eyebrow_canvas[mModel.eyebrow_index]);
        bitmap6 = loadBitmap(res.accessory_canvas[mModel.accessory_index]);
        // The cheek takes its color from face_color_index, not from a cheek index, so it always
        // follows the face color choice.
        bitmap7 = colorChange(res.cheek_canvas[0]);
        bitmap8 = loadBitmap(res.mouth_canvas[mModel.mouth_index]);
        bitmap9 = loadBitmap(res.glasses_canvas[mModel.glasses_index]);
        bitmap10 = loadBitmap(res.balloon[mModel.balloom_index]);

        bitmap11 = loadBitmap(R.drawable.canvas_bottom);
        bitmap12 = loadBitmap(R.drawable.nose_canvas);

        Log.e("kim", "" + mModel.heir_color_index);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Paint pnt = new Paint();

        // Index 0 draws no background color and leaves the view's own background showing.
        if (mModel.bg_color_index != 0)
            canvas.drawColor(mBgColor[mModel.bg_color_index]);

        // Draw order is back to front: bottom canvas, body, face, hair, then features, so each
        // later bitmap covers the earlier ones.
        canvas.drawBitmap(bitmap11, 0, 0, pnt);
        canvas.drawBitmap(bitmap2, 0, 0, pnt);


        // Faces 6-15 are drawn without face color; only some parts are overlaid.
        if (mModel.face_index == 6 || mModel.face_index == 7 || mModel.face_index == 8 || mModel.face_index == 9
                || mModel.face_index == 10 || mModel.face_index == 11 || mModel.face_index == 12 || mModel.face_index == 13
                || mModel.face_index == 14 || mModel.face_index == 15) {
            canvas.drawBitmap(bitmap1, 0, 0, pnt);

            canvas.drawBitmap(bitmap3, 0, 0, pnt);

            // 악세서리. 없을 때 안 보여야 함.
            if (!(mModel.hair_index == 0 || mModel.hair_index == 9)) {
                canvas.drawBitmap(bitmap6, 0, 0, pnt);
            }

            // 입(감정).
            if (mModel.face_index == 6 || mModel.face_index == 10 || mModel.face_index == 11) {
                canvas.drawBitmap(bitmap8, 0, 0, pnt);
            }

            //눈(감정).
            if (mModel.face_index == 11 || mModel.face_index == 13 || mModel.face_index == 15) {
                canvas.drawBitmap(bitmap4, 0, 0, pnt);
            }

            //코(감정).
            if (mModel.face_index == 11) {
                canvas.drawBitmap(bitmap12, 0, 0, pnt);
            }

            //안경.
            if (mModel.face_index == 10 || mModel.face_index == 11 || mModel.face_index == 13 || mModel.face_index == 15) {
                canvas.drawBitmap(bitmap9, 0, 0, pnt);
            }

            // Face 9 gets eyebrow, eyes, glasses and mouth drawn here in that order, since none of
            // the conditions above cover it.
            if (mModel.face_index == 9) {
                canvas.drawBitmap(bitmap5, 0, 0, pnt);
                canvas.drawBitmap(bitmap4, 0, 0, pnt);
                canvas.drawBitmap(bitmap9, 0, 0, pnt);
                canvas.drawBitmap(bitmap8, 0, 0, pnt);
            }

        } else {
            canvas.drawBitmap(bitmap1, 0, 0, pnt);
            canvas.drawBitmap(bitmap3, 0, 0, pnt);

            if (!(mModel.hair_index == 0 || mModel.hair_index == 9)) {
                canvas.drawBitmap(bitmap6, 0, 0, pnt);
            }


            canvas.drawBitmap(bitmap5, 0, 0, pnt);
            canvas.drawBitmap(bitmap12, 0, 0, pnt);
            canvas.drawBitmap(bitmap7, 0, 0, pnt);
            canvas.drawBitmap(bitmap4, 0, 0, pnt);
            canvas.drawBitmap(bitmap9, 0, 0, pnt);
            canvas.drawBitmap(bitmap8, 0, 0, pnt);


        }

        // The balloon is the only layer with an offset, drawn 15 px from the top-left corner and
        // above everything else.
        canvas.drawBitmap(bitmap10, 15, 15, pnt);

    }


    /**
     * Replaces every non-zero pixel with the cheek color, so any non-transparent pixel takes the
     * color and transparent ones stay.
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
        Bitmap b = Bitmap.createBitmap(pixels, 0, sW, sW, sH, Bitmap.Config.ARGB_8888);

        return b;
    }

    private Bitmap paintBitmap(int redID, int mColor) {
        Bitmap bitmap = loadBitmap(redID);
        // Fills white (orgColor) regions with mColor; colorArea is passed through as a size limit
        // for the native fill.
        ujnibitmap.floodFillAll(bitmap, orgColor, mColor, colorArea);
        return bitmap;
    }

    private Bitmap loadBitmap(int imgid) {
        int imageWidth;
        int imageHeight;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the size, which is then used as the target size for the
        // scaled copy below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(mContext.getResources(), imgid, options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;
        options.inJustDecodeBounds = false;
        Bitmap tmpbmp = BitmapFactory.decodeResource(mContext.getResources(), imgid, options);
        Bitmap resizebmp = Bitmap.createScaledBitmap(tmpbmp, imageWidth, imageHeight, true);

        return resizebmp;

    }


}
