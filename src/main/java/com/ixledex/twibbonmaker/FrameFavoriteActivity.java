/*
 * Shows one favorite frame image over a user photo, which can be dragged, pinch-scaled and rotated
 * underneath it, with a heart button that adds or removes the frame in the stored favorites.
 * onCreate takes the position from the intent extras, else saved state, else 1. It loads
 * FavoriteAdapter's selected image with Picasso, shows a banner for the configured ad network and
 * sets the heart from the stored list. openImage starts the gallery picker, and onActivityResult
 * puts the picked bitmap into the photo view. onTouch keeps drag and zoom state in the matrix and
 * point fields between events, while SaveFrame and shareImage write the frame layout's drawing
 * cache to a PNG named after the frame title.
 */
package com.ixledex.twibbonmaker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ixledex.twibbonmaker.adapter.FavoriteAdapter;
import com.ixledex.twibbonmaker.config.AdConfig;
import com.ixledex.twibbonmaker.config.FavoriteStore;
import com.ixledex.twibbonmaker.model.Frame;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FrameFavoriteActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * The photo's current transform; it is written to the image view at the end of every touch
     * event.
     */
    public Matrix matrix = new Matrix();
    /**
     * Snapshot taken when a drag or zoom starts. Each move rebuilds matrix from it, so offsets and
     * scales are not compounded across events.
     */
    public Matrix savedMatrix = new Matrix();
    /**
     * DRAG is set when the first finger goes down. ZOOM is set when a second finger lands more
     * than 5 pixels from the first. NONE is set when any finger lifts.
     */
    private static final int NONE = 0; private static final int DRAG = 1; private static final int ZOOM = 2; public int mode = NONE;
    /**
     * startPoint is where the drag began; midPoint is the centre between the first two fingers and
     * serves as the scale pivot.
     */
    public PointF startPoint = new PointF(); public PointF midPoint = new PointF();
    /**
     * selectedFile is the last picked image when the picker returned a file path. oldDistance is
     * the finger spacing when the zoom began and divides the current spacing to give the scale.
     */
    public File selectedFile; public float oldDistance = 1.0f;
    /**
     * REQUEST_CODE_PICK ties the gallery pick started in openImage to its result in
     * onActivityResult.
     */
    public ImageView frameView, photoView; public int REQUEST_CODE_PICK = 1111;
    public FrameLayout frameLayout;
    /**
     * Filled with the first two pointers' x then y coordinates on a second finger down; later code
     * only checks it for null before rotating.
     */
    public float touchCoords[] = null;
    /**
     * startAngle is the angle, in degrees, between the first two fingers when the second one went
     * down.
     */
    public float dragStartX = 0.0f, dragStartY = 0.0f; public float startAngle = 0;
    public String imageUrl;
    public ImageView favoriteButton;
    /**
     * Index into FavoriteAdapter.frames of the frame shown here; the heart logic reads the frame
     * at this index.
     */
    public int position;
    public FavoriteStore favoritesStore;
    @SuppressLint("WrongThread")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        // Extras win over saved state. If extras exist but lack "position", Bundle.getInt returns
        // 0, not the fallback 1.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        }else if(savedInstanceState!=null){
            position=savedInstanceState.getInt("position");
        }else {
            position=1;
        }

        frameView = findViewById(R.id.imgframe);
        photoView = findViewById(R.id.imgphoto);
        favoritesStore = new FavoriteStore();
        frameLayout = findViewById(R.id.framescreen);
        imageUrl = FavoriteAdapter.selectedImage;
        if (imageUrl.startsWith("http")) {
            imageUrl = FavoriteAdapter.selectedImage;
        }else {
            imageUrl = "file:///android_asset/" + FavoriteAdapter.selectedImage;
        }
        TextView judul=findViewById(R.id.txt_judul);
        judul.setText(FavoriteAdapter.selectedTitle);
        Picasso.get().load(imageUrl).into(frameView, null);

        photoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        dragStartX = event.getX();
                        dragStartY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        float newX = event.getX();
                        float newY = event.getY();

                        float deltaX = newX - dragStartX;
                        float deltaY = newY - dragStartY;

                        photoView.setX(photoView.getX() + deltaX);
                        photoView.setY(photoView.getY() + deltaY);
                        break;}

                return true;
            }
        });

        // From here on, touches on the photo go to this activity's onTouch, which moves, scales
        // and rotates it through the image matrix.
        photoView.setOnTouchListener(this);


        RelativeLayout layAds = findViewById(R.id.layAds);

        // An unknown network name shows no banner. STARTAPP is passed no main banner id.
        switch (AdConfig.mainAds) {
            case "GOOGLE-ADS":
                com.aliendroid.alienads.h.e(this,layAds,AdConfig.backupAds,AdConfig.mainBannerId,AdConfig.backupBannerId);
                break;
            case "IRON":
                com.aliendroid.alienads.h.f(this,layAds,AdConfig.backupAds,AdConfig.mainBannerId,AdConfig.backupBannerId);
                break;
            case "ADMOB":
                com.aliendroid.alienads.h.a(this,layAds,AdConfig.backupAds,AdConfig.mainBannerId,AdConfig.backupBannerId,AdConfig.admobParam1,AdConfig.admobParam2,AdConfig.admobParam3,AdConfig.admobParam4,AdConfig.admobParam5);
                break;
            case "UNITY":
                com.aliendroid.alienads.h.h(this,layAds,AdConfig.backupAds,AdConfig.mainBannerId,AdConfig.backupBannerId);
                break;
            case "APPLOVIN-D":
                com.aliendroid.alienads.h.b(this,layAds,AdConfig.backupAds,AdConfig.mainBannerId,AdConfig.backupBannerId);
                break;
            case "APPLOVIN-M":
                com.aliendroid.alienads.h.c(this,layAds,AdConfig.backupAds,AdConfig.mainBannerId,AdConfig.backupBannerId);
                break;
            case "FACEBOOK":
                com.aliendroid.alienads.h.d(this,layAds,AdConfig.backupAds,AdConfig.mainBannerId,AdConfig.backupBannerId);
                break;
            case "STARTAPP":
                com.aliendroid.alienads.h.g(this,layAds,AdConfig.backupAds,AdConfig.backupBannerId);
                break;
            default:
                break;
        }



        favoriteButton = findViewById(R.id.imgFav);

        // The frame counts as a favorite if any stored entry is equal to it under Frame.equals. A
        // null stored list counts as no favorites.
        Frame frame = FavoriteAdapter.frames.get(position);
        boolean isFavorite = false;
        List<Frame> favorites = favoritesStore.getFavorites(this);
        if (favorites != null) {
            for (Frame favorite : favorites) {
                if (favorite.equals(frame)) {
                    isFavorite = true;
                    break;
                }
            }
        }

        // The tag records the heart state: "red" means stored and "gray" means not. The click
        // handler reads the tag instead of checking the store again.
        if(isFavorite) {
            favoriteButton.setTag("red");
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
        } else {
            favoriteButton.setTag("gray");
            favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24x));
        }

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is compared ignoring case, and any tag other than "gray" takes the
                // remove path.
                if (favoriteButton.getTag().toString().equalsIgnoreCase("gray")) {
                    // add this frame to the stored favorites
                    Frame frame = FavoriteAdapter.frames.get(position);
                    ArrayList<Frame> favorites = favoritesStore.getFavorites(FrameFavoriteActivity.this);
                    if (favorites == null) {
                        favorites = new ArrayList<>();
                    }
                    // The frame is appended without checking for an equal entry already in the
                    // list. The tag then turns "red", so the next click takes the remove path.
                    favorites.add(frame);
                    favoritesStore.saveFavorites(FrameFavoriteActivity.this, favorites);
                    favoriteButton.setTag("red");
                    favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                } else {
                    // remove this frame from the stored favorites
                    Frame frame = FavoriteAdapter.frames.get(position);
                    ArrayList<Frame> favorites = favoritesStore.getFavorites(FrameFavoriteActivity.this);
                    if (favorites != null) {
                        // ArrayList.remove(Object) drops only the first entry equal to the frame.
                        // A null stored list skips the save, but the heart still turns gray.
                        favorites.remove(frame);
                        favoritesStore.saveFavorites(FrameFavoriteActivity.this, favorites);
                    }
                    favoriteButton.setTag("gray");
                    favoriteButton.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24x));
                }
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored for onCreate, which reads it only when the intent carries no extras.
        savedInstanceState.putInt("position", position);

    }
    public void openImage(View v) {
        // Opens the gallery for images; the result returns to onActivityResult with
        // REQUEST_CODE_PICK.
        Intent imagePick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        imagePick.setType("image/*");
        startActivityForResult(imagePick, REQUEST_CODE_PICK);
    }
    /**
     * Button-handler overload that takes the clicked view and closes the activity.
     */
    public void finish(View v) {
        finish();
    }
    public void SaveFrame(View v) {
        // The drawing cache holds the frame layout as currently shown, so the PNG contains the
        // frame over the photo in its present position, scale and rotation.
        frameLayout.setDrawingCacheEnabled(true);

        Bitmap finalBitmap = frameLayout.getDrawingCache();
        // Creates the save directory if needed. If it cannot be created, opening the stream below
        // throws and the "not saved" toast appears.
        MainActivity.saveDirectory.mkdirs();
        // The file name is the frame title plus ".png", so saving the same title again replaces
        // the earlier file.
        File newFile = new File(MainActivity.saveDirectory, FavoriteAdapter.selectedTitle+".png");
        String path_to_file = newFile.getAbsolutePath();
        Log.i("Path of saved image.", path_to_file);
        System.err.print("Path of saved image."  + path_to_file);
        try {
            // Rejects titles that resolve outside the save directory; for example, a title "../x"
            // points one level up. The thrown IOException ends in the "Photo not saved" toast.
            if (!isInsideDirectory(MainActivity.saveDirectory, newFile)) {
                throw new IOException("Invalid file name: " + FavoriteAdapter.selectedTitle);
            }
            // The stream is closed on every path; a failed compress counts as not saved.
            try (FileOutputStream fout = new FileOutputStream(newFile)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                if (!finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)) {
                    throw new IOException("Not written: " + newFile);
                }
                fout.flush();
            }
            // Reached only after the file was written and its stream closed without error.
            Toast.makeText(getApplicationContext(), FavoriteAdapter.selectedTitle +" Saved ", Toast.LENGTH_SHORT).show();

            // Asks the media scanner to index the saved image so it shows up in galleries.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(newFile));
            FrameFavoriteActivity.this.sendBroadcast(intent);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Photo not saved", Toast.LENGTH_SHORT).show();
            Log.e("Exception", e.toString());
        }
    }
    public void shareImage(View v) {
        // Writes the same file as SaveFrame, replacing an earlier save with the same title, and
        // then shares it.
        frameLayout.setDrawingCacheEnabled(true);
        Bitmap finalBitmap = frameLayout.getDrawingCache();
        MainActivity.saveDirectory.mkdirs();
        File newFile = new File(MainActivity.saveDirectory, FavoriteAdapter.selectedTitle+".png");
        String path_to_file = newFile.getAbsolutePath();
        Log.i("Path of saved image.", path_to_file);
        System.err.print("Path of saved image."  + path_to_file);
        try {
            if (!isInsideDirectory(MainActivity.saveDirectory, newFile)) {
                throw new IOException("Invalid file name: " + FavoriteAdapter.selectedTitle);
            }
            try (FileOutputStream fout = new FileOutputStream(newFile)) {
                if (!finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)) {
                    throw new IOException("Not written: " + newFile);
                }
                fout.flush();
            }

            Intent share = new Intent(Intent.ACTION_SEND);
            // A content link from the app's file provider, readable by the app the user picks.
            Uri screenshotUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", newFile);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            // Lets the app the user picks read the content link for this one send.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share image using"));

            // Same scan request as in SaveFrame, sent after the chooser has been started.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(newFile));
            FrameFavoriteActivity.this.sendBroadcast(intent);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Photo not saved", Toast.LENGTH_SHORT).show();
            Log.e("Exception", e.toString());
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Continues only for this activity's pick request with an OK result and non-null data. A
        // cancelled pick or any other request code shows the "not selected" toast.
        if(requestCode == REQUEST_CODE_PICK && resultCode == RESULT_OK && null !=data){
            Uri selected = data.getData();
            // Asks the media store for the file-path column of the picked item.
            String[] path = { MediaStore.Images.Media.DATA };
            Cursor c = getContentResolver().query(selected,path,null,null,null);
            String imagePath = null;
            if (c != null) {
                int columnIndex = c.getColumnIndex(path[0]);
                // A missing column gives index -1, and an empty cursor fails moveToFirst; either
                // way imagePath stays null.
                if (c.moveToFirst() && columnIndex >= 0) {
                    imagePath = c.getString(columnIndex);
                }
                c.close();
            }
            // Cloud and document providers give no path; their image is read through the resolver.
            if (imagePath == null) {
                try (InputStream in = getContentResolver().openInputStream(selected)) {
                    photoView.setImageBitmap(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    Toast.makeText(this,"You have not selected and image", Toast.LENGTH_SHORT).show();
                }
                // Returns early so the file-path branch below is skipped for resolver-read images.
                return;
            }
            selectedFile = new File(imagePath);
            // If the path no longer exists, the photo stays as it was and no message is shown.
            if (selectedFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(selectedFile.getAbsolutePath());
                photoView.setImageBitmap(bitmap);
            }
        }else{
            Toast.makeText(this,"You have not selected and image", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Handles every touch on the photo. One finger drags it. Two fingers scale it around their
     * midpoint and rotate it about the view centre. Each event is logged, and true is returned for
     * all of them.
     */
    public boolean onTouch(View v, MotionEvent rawEvent) {
        ImageView imageView = (ImageView) v;
        // Matrix scale type is needed for setImageMatrix to affect how the photo is drawn.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Log labels indexed by the masked action code; for example, 5 gives "POINTER_DOWN".
        String[] touchNames = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
                "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };
        StringBuilder sb = new StringBuilder();
        int rawAction = rawEvent.getAction();
        int action = rawAction & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_").append(touchNames[action]);
        if (action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP) {
            // Shifting by ACTION_POINTER_ID_SHIFT (8) leaves the pointer index bits. For example,
            // a raw action of 0x0105 gives 1, the second pointer going down.
            sb.append("(pid ").append(
                    rawAction >> MotionEvent.ACTION_POINTER_ID_SHIFT);
            sb.append(")");
        }
        sb.append("[");
        for (int i = 0; i < rawEvent.getPointerCount(); i++) {
            sb.append("#").append(i);
            sb.append("(pid ").append(rawEvent.getPointerId(i));
            sb.append(")=").append((int) rawEvent.getX(i));
            sb.append(",").append((int) rawEvent.getY(i));
            if (i + 1 < rawEvent.getPointerCount())
                sb.append(";");
        }
        sb.append("]");
        Log.d("Touch Events ---------", sb.toString());
        switch (rawEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Starts from the view's current image matrix, so a new drag continues from
                // wherever the last gesture left the photo.
                matrix.set(imageView.getImageMatrix());
                savedMatrix.set(matrix);
                startPoint.set(rawEvent.getX(), rawEvent.getY());
                Log.d("Touch", "mode=DRAG"); // write to LogCat
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = calculateSpacing(rawEvent);
                Log.d("Touch", "oldDist=" + oldDistance);
                // Fingers 5 pixels apart or closer leave the mode unchanged, which keeps a
                // near-zero spacing out of the scale division later.
                if (oldDistance > 5f) {
                    savedMatrix.set(matrix);
                    midPoint.set((rawEvent.getX(0) + rawEvent.getX(1)) / 2,
                            (rawEvent.getY(0) + rawEvent.getY(1)) / 2);
                    mode = ZOOM;
                    Log.d("Touch", "mode=ZOOM");
                }
                // touchCoords and startAngle are set even when ZOOM is not entered, but rotation
                // is applied only in ZOOM.
                touchCoords = new float[4];
                touchCoords[0] = rawEvent.getX(0);
                touchCoords[1] = rawEvent.getX(1);
                touchCoords[2] = rawEvent.getY(0);
                touchCoords[3] = rawEvent.getY(1);
                startAngle = calculateAngle(rawEvent);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture. Later moves change nothing until another finger
            // goes down.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                Log.d("Touch", "mode=NONE");
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Resets to the snapshot and applies the total offset since DOWN. For example,
                    // a start at (100,100) and a finger now at (130,90) translate by (30,-10).
                    matrix.set(savedMatrix);
                    matrix.postTranslate(rawEvent.getX() - startPoint.x, rawEvent.getY() - startPoint.y); // create the transformation in the matrix of points
                }
                else if (mode == ZOOM) {
                    float newDistance = calculateSpacing(rawEvent);
                    Log.d("Touch", "newDist=" + newDistance);
                    if (newDistance > 5.0f) {
                        matrix.set(savedMatrix);
                        // For example, a spacing of 200 at zoom start and 300 now gives a scale of
                        // 1.5 about the midpoint.
                        float scale = newDistance / oldDistance; // setting the scaling of the  matrix...if scale > 1 means zoom in...if scale < 1 means zoom out
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        // Adds the change in the angle between the first two fingers. For example,
                        // 30 degrees at start and 45 now rotates by 15 degrees, pivoting on the
                        // view centre rather than the finger midpoint.
                        if (touchCoords != null) {
                            float currentAngle = calculateAngle(rawEvent);
                            float deltaAngle = currentAngle - startAngle;
                            matrix.postRotate(deltaAngle, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                        }
                    }
                }
                break;
        }
        // Applied on every event, including events that leave matrix unchanged.
        imageView.setImageMatrix(matrix);
        return true;
    }
    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator
     * stops a sibling such as "/saves2/x.png" from matching the base "/saves". An IOException
     * counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Straight-line distance between pointers 0 and 1, so at least two pointers are needed; for
     * example, (0,0) and (3,4) give 5.
     */
    public final float calculateSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }
    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, in the range -180 to 180; for
     * example, deltas (1,1) give 45.
     */
    public final float calculateAngle(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }
}
